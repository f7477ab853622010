package com.cylavo.crossFruit.game;

import talroVel.extend.IntCallback;

final class CloseHelpListener extends IntCallback {
	private HelpFrame owner;

	CloseHelpListener(HelpFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(int id) {
		// Pops the help scene, back to the screen that opened it.
		owner.game.popGame();
	}
}
