package com.cylavo.crossFruit;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.SwitchImageView;

public final class ClickButton extends SwitchImageView {

	public ClickButton(BasicGame g, TransformLayer l, LayerType t, LayerType h,
			float x, float y) {
		super(g, l, t, h, x, y);
	}

	/**
	 * Base click handling runs first, then the shared button sound plays. The sound is preloaded
	 * in GameActivity.
	 */
	@Override
	protected final void onClick() {
		super.onClick();
		game.getSoundPlayer().playSound(R.raw.button);
	}
}
