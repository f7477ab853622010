/*
 * Switch image placed at an x, y point that runs its inherited click handling and then plays the
 * preloaded button click sound.
 */
package com.cylavo.crossFruit;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.SwitchImageView;

public final class ClickSwitchImageView extends SwitchImageView {

	public ClickSwitchImageView(BasicGame game, TransformLayer layer, LayerType type,
			LayerType listenerType, float x, float y) {
		super(game, layer, type, listenerType, x, y);
	}

	@Override
	protected final void onClick() {
		super.onClick();
		game.getSoundPlayer().playSound(R.raw.button);
	}
}
