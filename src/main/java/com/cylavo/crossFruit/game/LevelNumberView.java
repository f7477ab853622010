/*
 * Draws the "level" label image and then the level number, one digit image per decimal digit.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;

import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.BitmapCache;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;

/**
 * 显示当前关卡编号
 */
public final class LevelNumberView extends Sprite {
	
	private String text;
	/**
	 * Indexed by digit value, so entry n holds the image for the digit n.
	 */
	private int[] digitResids = {
			R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3,
			R.drawable.num4, R.drawable.num5, R.drawable.num6, R.drawable.num7,
			R.drawable.num8, R.drawable.num9};

	public LevelNumberView(BasicGame game, TransformLayer scene,
			LayerType viewOrder, int level) {
		super(game, scene, viewOrder);
		// The number is turned into a string once, so the view does not change if the level
		// changes later.
		text = "" + level;
		setPosition(PositionConfig.levelNumberPos);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		drawImage(canvas, R.drawable.level); //绘制关卡数值前面的标记文字
		//绘制关卡数值
		for (int i = 0; i < text.length(); ++i) {
			// Each char minus '0' selects a digit image. Digits are spaced by the width of the 0
			// bitmap: for level 12, '1' is at levelDigitsPos.x and '2' is one digit width to the
			// right.
			drawImageAt(canvas, digitResids[text.charAt(i) - '0'], 
					PositionConfig.levelDigitsPos.x + 
					BitmapCache.getBitmap(game, digitResids[0]).getWidth() * i, 
					PositionConfig.levelDigitsPos.y);
		}
	}
}
