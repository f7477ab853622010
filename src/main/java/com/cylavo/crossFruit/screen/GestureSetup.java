/*
 * Runs on the UI thread to create the page fling detector, store it on the screen and register it
 * as a gesture touch listener.
 */
package com.cylavo.crossFruit.screen;

import talroVel.basic.ElfType;
import talroVel.extend.TouchGestureDetector;

final class GestureSetup implements Runnable {
	final LevelSelectScreen screen;

	GestureSetup(LevelSelectScreen levelSelectScreen) {
		screen = levelSelectScreen;
	}

	@Override
	public final void run() {
		screen.gestureListener = new TouchGestureDetector(new PageFlingListener(
				this));
		screen.addTouchListener(screen.gestureListener, ElfType.GESTURE);
	}
}
