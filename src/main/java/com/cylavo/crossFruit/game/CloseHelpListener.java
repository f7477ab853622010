package com.cylavo.crossFruit.game;

import talroVel.extend.IntCallback;

final class CloseHelpListener extends IntCallback {
	private HelpFrame owner;

	CloseHelpListener(HelpFrame owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(int id) {
		// Ends the whole activity, not just the help layer.
		owner.game.finishActivity();
	}
}
