/*
 * Image button that, on each click, runs the inherited click handling first and then plays the
 * shared button sound, which GameActivity preloads through its sound id list.
 */
package com.cylavo.crossFruit;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.ElfImageView;

public final class ClickImageView extends ElfImageView {

	public ClickImageView(BasicGame game, TransformLayer layer, LayerType type,
			int unpressedResId, int pressedResId) {
		super(game, layer, type, unpressedResId, pressedResId);
	}

	public ClickImageView(BasicGame game, TransformLayer layer, LayerType type,
			LayerType listenerType, int unpressedResId, int pressedResId) {
		super(game, layer, type, listenerType, unpressedResId, pressedResId);
	}

	@Override
	protected final void onClick() {
		super.onClick();
		game.getSoundPlayer().playSound(R.raw.button);
	}
}
