package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.GameActivity;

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
		// A loss also records the level through levelComplete, the same as a win. The scene order
		// matches WinTransition.
		GameActivity.levelData.levelComplete(game.level);
		game.addScene(new ResultScene2(game, ElfType.FOREGROUND, false));
		game.addScene(new ResultScene(game, 
				ElfType.FOREGROUND.getNext(), false));
	}
}
