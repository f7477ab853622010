/*
 * Draws one dot per level page below the tiles, reading the screen's page count and current page
 * each time: a large dot for currentPage and small dots for the rest.
 */
package com.cylavo.crossFruit.screen;

import android.graphics.Canvas;

import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;

final class PageDots extends Sprite {
	public PageDots(LevelSelectScreen levelScreen, BasicGame game,
			TransformLayer layer, LayerType layerType) {
		super(game, layer, layerType);
		this.levelScreen = levelScreen;

		setPosition(PositionConfig.dotOrigin);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		for (int i = 1; i <= levelScreen.pageCount; ++i) {
			// Dot i is offset (i - pageCount/2 - 0.5) spacings from the origin, so 5 pages give
			// -2, -1, 0, 1 and 2 spacings and the row stays centred; each shift is undone after
			// drawing.
			translate(
					(i - ((float) levelScreen.pageCount / 2) - 0.5f)
							* PositionConfig.dotSpacing.x, 0);
			if (i == levelScreen.currentPage)
				drawImage(canvas, R.drawable.dadian);
			else
				drawImage(canvas, R.drawable.xiaodian);
			translate(
					-(i - ((float) levelScreen.pageCount / 2) - 0.5f)
							* PositionConfig.dotSpacing.x, 0);
		}
	}

	LevelSelectScreen levelScreen;
}
