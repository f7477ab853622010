package com.cylavo.crossFruit.game;

import talroVel.extend.IntCallback;

final class StartLevelListener extends IntCallback {
	private final int levelId;
	private HelpFrame owner;

	StartLevelListener(HelpFrame owner) {
		this.owner = owner;
		// Always level 7, whatever id reaches onEvent.
		levelId = 7;
	}

	@Override
	public final void onEvent(int id) {
		owner.game.pushGame(new LevelScreen(owner.game.getActivity(),
				levelId));
	}
}
