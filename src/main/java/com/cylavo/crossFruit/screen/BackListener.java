/*
 * Back button callback that ignores its argument and finishes the level select screen it was
 * given.
 */
package com.cylavo.crossFruit.screen;

import talroVel.extend.IntCallback;

final class BackListener extends IntCallback {

	private LevelSelectScreen screen;

	BackListener(LevelSelectScreen levelSelectScreen) {
		super();
		this.screen = levelSelectScreen;
	}

	@Override
	public final void onEvent(int arg) {
		screen.finishScene();
	}
}
