/*
 * Darkens the whole screen behind the result overlay by easing the alpha of a black paint from 0
 * up to maxAlpha over 500 ms.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;
import android.graphics.Color;

import talroVel.basic.ElfType;
import talroVel.basic.Sprite;
import talroVel.extend.ElfCounter;

/**
 * 调暗整个游戏画面的图层
 */
final class DimOverlay extends Sprite {
	
	private ResultOverlay owner;
	private ElfCounter timer = new ElfCounter(500f);
    private final int maxAlpha = 0x80;

	public DimOverlay(ResultOverlay owner) {
		super(owner.game, owner, ElfType.BACKGROUND);
		this.owner = owner;
        paint.setColor(Color.BLACK);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// The timer advances only when the overlay is drawn, so the fade moves forward only on
		// drawn frames.
		timer.advance(game);
		if (timer.hasCompletedCycle()) {
			paint.setAlpha(maxAlpha);
		}
		else {
			// Quadratic ease: at phase 0.5 the alpha is (int)(128 * 0.25) = 32. It reaches 128
			// only after the cycle completes.
			paint.setAlpha((int)(maxAlpha * timer.getPhase() * 
					timer.getPhase()));
		}
		canvas.drawPaint(paint);
	}
}
