package com.cylavo.crossFruit.game;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.ElfType;

/**
 * The help's self-playing demo: a PathMover drags along each line of the level's board.
 */
public final class DemoScreen extends GameBase {
	private boolean levelCompleted;

	public DemoScreen(BasicGameActivity activity, int levelIndex) {
		super(activity, levelIndex, true);
		map.addSprite(new PathMover(DemoScreen.this, map, ElfType.FOREGROUND));
	}

	@Override
	public final void onUpdate() {
		super.onUpdate();
		// The flag stops DemoWinTransition from being posted again while the board stays cleared.
		// The task runs after 4000 ms.
		if (map.isCleared() && !levelCompleted) {
			levelCompleted = true;
			postTaskDelayed(new DemoWinTransition(this), 4000);
		}
	}
}
