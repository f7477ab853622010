/*
 * DemoScreen posts this 4000 ms after its board clears; it reports the level complete to
 * GameActivity.levelData, then adds a foreground ResultOverlay to the screen.
 */
package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.GameActivity;

import talroVel.basic.ElfType;

final class DemoWinTransition implements Runnable {

	private DemoScreen screen;
	
	DemoWinTransition(DemoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		GameActivity.levelData.levelComplete(screen.level);
		ResultOverlay win = new ResultOverlay(screen,ElfType.FOREGROUND,true);
		screen.addScene(win);
	}
}
