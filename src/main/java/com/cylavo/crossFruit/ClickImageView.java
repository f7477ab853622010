package com.cylavo.crossFruit;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.ElfImageView;

public final class ClickImageView extends ElfImageView {

	public ClickImageView(BasicGame g, TransformLayer l, LayerType t, int a,
			int b) {
		super(g, l, t, a, b);
	}

	public ClickImageView(BasicGame g, TransformLayer l, LayerType t,
			LayerType h, int a, int b) {
		super(g, l, t, h, a, b);
	}

	/**
	 * Each click plays the button sound after the base handling. Both constructors get the same
	 * behaviour.
	 */
	@Override
	protected final void onClick() {
		super.onClick();
		game.getSoundPlayer().playSound(R.raw.button);
	}
}
