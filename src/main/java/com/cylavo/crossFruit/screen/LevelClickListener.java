/*
 * Tile click callback that ignores its argument and pushes a new PlayGame for the tile's level
 * number onto the tile's game.
 */
package com.cylavo.crossFruit.screen;

import com.cylavo.crossFruit.game.PlayGame;

import talroVel.extend.IntCallback;

final class LevelClickListener extends IntCallback {

	private LevelTile tile;

	LevelClickListener(LevelTile tile) {
		super();
		this.tile = tile;
	}

	@Override
	public final void onEvent(int arg) {
		tile.game.pushGame(new PlayGame(tile.game.getActivity(), tile.levelNumber));
	}

}
