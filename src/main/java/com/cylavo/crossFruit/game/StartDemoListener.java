/*
 * Starts the help's demo: on any event it pushes onto the owner's game a DemoScreen for the fixed
 * level.
 */
package com.cylavo.crossFruit.game;

import talroVel.extend.IntCallback;

final class StartDemoListener extends IntCallback {
	private final int levelId;
	private HelpFrame owner;

	StartDemoListener(HelpFrame owner) {
		this.owner = owner;
		// Always level 7, whatever id reaches onEvent.
		levelId = 7;
	}

	@Override
	public final void onEvent(int id) {
		owner.game.pushGame(new DemoScreen(owner.game.getActivity(),
				levelId));
	}
}
