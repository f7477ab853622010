/*
 * Game screen that registers a TouchBlocker touch listener at SHIELDED and adds a HelpFrame scene.
 */
package com.cylavo.crossFruit.game;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.ElfType;

public final class HelpScene extends GameBase {

	public HelpScene(BasicGameActivity activity) {
		super(activity, 7, true);
		addTouchListener(new TouchBlocker(this), ElfType.SHIELDED);
		addScene(new HelpFrame(this));
	}
}
