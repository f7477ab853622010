/*
 * Task that PlayGame posts 4000 ms after the board runs out of moves. It adds a ResultOverlay on
 * the foreground layer and a ResultScene on the next layer, both with won set to false.
 */
package com.cylavo.crossFruit.game;

import talroVel.basic.ElfType;

/**
 * 游戏失败时启动过渡场景的类
 */
final class LoseTransition implements Runnable {

	private PlayGame game;
	
	LoseTransition(PlayGame game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
		game.addScene(new ResultOverlay(game, ElfType.FOREGROUND, false));
		game.addScene(new ResultScene(game, 
				ElfType.FOREGROUND.getNext(), false));
	}
}
