/*
 * Draws one number in red, centered on PositionConfig.counterPos, in a font loaded through
 * TypefaceCache. The number is read once from the board's getRunLength when the label is built, so
 * it shows how many fruit each cleared line must hold on that board.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.cylavo.crossFruit.PositionConfig;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;
import talroVel.extend.TypefaceCache;

/**
 * 计数标签类
 */
public final class CounterLabel extends Sprite {
	/**
	 * Filled by getTextBounds on every draw and reused, so each draw allocates only the text
	 * string.
	 */
	private Rect textBounds = new Rect();
	private int count;

	public CounterLabel(BasicGame game, TransformLayer layer, LayerType type, MapFrame frame) {
		super(game, layer, type);
		paint.setColor(Color.RED);
		paint.setTextSize(PositionConfig.counterTextSize.x);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(TypefaceCache.getTypeface(this.game, "font/font11.ttf"));

		// count is private and is set only here.
		this.count = frame.getRunLength();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		String text = "" + count;
		paint.getTextBounds(text, 0, text.length(), textBounds);
		// Moving the baseline down by half the text height centers the digits vertically on
		// counterPos.
		canvas.drawText(text, PositionConfig.counterPos.x, PositionConfig.counterPos.y
				+ (textBounds.height() / 2), paint);
	}
}
