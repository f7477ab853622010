/*
 * Music toggle image placed at an x, y point that, after its inherited click handling, plays the
 * preloaded button sound.
 */
package com.cylavo.crossFruit;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.MusicImageView;

public final class ClickMusicImageView extends MusicImageView {

	public ClickMusicImageView(BasicGame game, TransformLayer layer, LayerType type,
			LayerType listenerType, float x, float y) {
		super(game, layer, type, listenerType, x, y);
	}

	@Override
	protected final void onClick() {
		super.onClick();
		game.getSoundPlayer().playSound(R.raw.button);
	}
}
