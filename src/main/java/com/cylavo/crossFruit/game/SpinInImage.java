/*
 * Shows a result banner at resultBannerPos. Over 800 ms it turns from 90 degrees to 0 and grows
 * from nothing to full size.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;

import com.cylavo.crossFruit.PositionConfig;

import talroVel.basic.ElfType;
import talroVel.extend.BitmapView;
import talroVel.extend.ElfCounter;

/**
 * 旋转并放大进入画面的图片
 */
final class SpinInImage extends BitmapView {
	
	private ResultOverlay owner;
	private ElfCounter timer = new ElfCounter(800f);

	public SpinInImage(ResultOverlay owner, int resid) {
		super(owner.game, owner, ElfType.MEDIUM_SHOT, 
				PositionConfig.resultBannerPos.x, 
				PositionConfig.resultBannerPos.y, resid);
		this.owner = owner;
		// Set from the counter's current phase, so the first drawn frame is rotated and shrunk
		// rather than at full size.
		setRotation(90 * (1 - timer.getPhase()));
		setScale(timer.getPhase(), timer.getPhase());
	}

	@Override
	public final void onDraw(Canvas canvas) {
		timer.advance(game);
		if (timer.hasCompletedCycle()) {
			setRotation(0);
			setScale(1, 1);
		}
		else {
			// Eased by the phase squared: at phase 0.5 the rotation is 67.5 degrees and the scale
			// is 0.25.
			setRotation(90 * (1 - timer.getPhase() * 
					timer.getPhase()));
			setScale(timer.getPhase() * 
					timer.getPhase(), timer.getPhase() * 
	        		timer.getPhase());			
		}
		super.onDraw(canvas);
	}
}
