package com.cylavo.crossFruit.game;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.ElfType;

/**
 * 等级画面
 */
public final class LevelScreen extends GameBase {
	private boolean levelCompleted;

	public LevelScreen(BasicGameActivity activity, int levelIndex) {
		super(activity, levelIndex, true);
		map.addSprite(new PathMover(LevelScreen.this, map, ElfType.FOREGROUND));
	}

	@Override
	public final void onUpdate() {
		super.onUpdate();
		// The flag stops NextLevelTask from being posted again while the board stays cleared. The
		// task runs after 4000 ms.
		if (map.isCleared() && !levelCompleted) {
			levelCompleted = true;
			postTaskDelayed(new NextLevelTask(this), 4000);
		}
	}
}
