package com.cylavo.crossFruit;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.MusicImageView;

public final class ClickSprite extends MusicImageView {

	public ClickSprite(BasicGame g, TransformLayer l, LayerType t, LayerType h,
			float x, float y) {
		super(g, l, t, h, x, y);
	}

	/**
	 * Button sound plays after the base click handling, like the other Click* widgets.
	 */
	@Override
	protected final void onClick() {
		super.onClick();
		game.getSoundPlayer().playSound(R.raw.button);
	}
}
