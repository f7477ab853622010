/*
 * Task that PlayGame posts 4000 ms after the board is cleared. It first records the level as
 * complete in GameActivity.levelData, then adds a ResultOverlay on the foreground layer and a
 * ResultScene one layer above, both marked as a win.
 */
package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.GameActivity;

import talroVel.basic.ElfType;

/**
 * 游戏胜利时启动过渡场景的任务
 */
final class WinTransition implements Runnable {

	private PlayGame game;
	
	WinTransition(PlayGame game) {
		this.game = game;
	}
	
	@Override
	public final void run() {
		GameActivity.levelData.levelComplete(game.level);
		game.addScene(new ResultOverlay(game, ElfType.FOREGROUND, true));
		game.addScene(new ResultScene(game, 
				ElfType.FOREGROUND.getNext(), true));
	}
}
