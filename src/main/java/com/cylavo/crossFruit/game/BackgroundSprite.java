/*
 * Draws the background image as the lowest sprite. GameBase adds it to the background layer before
 * the dragon.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;

import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.BitmapCache;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;

/**
 * 最底层的背景元素，显示背景图片
 */
public final class BackgroundSprite extends Sprite {

	public BackgroundSprite(BasicGame game, TransformLayer scene, LayerType viewOrder) {
		super(game, scene, viewOrder);
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		// The bitmap is drawn unscaled at the canvas origin with no paint, and is looked up
		// through BitmapCache on every frame.
		canvas.drawBitmap(BitmapCache.getBitmap(game, R.drawable.beijing), 0, 0, null);
	}
}
