package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.GameActivity;

import talroVel.basic.ElfType;

final class NextLevelTask implements Runnable {

	private LevelScreen activity;
	
	NextLevelTask(LevelScreen activity) {
		this.activity = activity;
	}

	/**
	 * Records the level as complete before the winning result scene is added on the foreground
	 * layer.
	 */
	@Override
	public final void run() {
		GameActivity.levelData.levelComplete(activity.level);
		ResultScene2 win = new ResultScene2(activity,ElfType.FOREGROUND,true);
		activity.addScene(win);
	}
}
