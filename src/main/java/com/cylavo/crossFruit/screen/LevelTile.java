/*
 * One level button on the select page. It places itself in a 7-column grid worked out from its
 * level number, and adds a separate clickable image on the same layer that starts PlayGame. On
 * each draw it picks its image from the saved LevelState, then draws the centred level digits and,
 * for a locked level, a lock icon.
 */
package com.cylavo.crossFruit.screen;

import android.graphics.Canvas;

import com.cylavo.crossFruit.ClickImageView;
import com.cylavo.crossFruit.LevelData;
import com.cylavo.crossFruit.LevelState;
import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.BitmapCache;
import talroVel.basic.ElfType;
import talroVel.basic.TransformLayer;
import talroVel.extend.BitmapView;
import talroVel.extend.ElfImageView;

public final class LevelTile extends BitmapView {
	int levelNumber;
	private ElfImageView background;

	public LevelTile(BasicGame game, TransformLayer layer, int levelNumber,
			LevelData levelData) {
		super(game, layer, ElfType.MEDIUM_SHOT);
		this.levelNumber = levelNumber;
		this.levelData = levelData;

		// set up position on screen
		setPosition(PositionConfig.levelGridOrigin.x + column()
				* PositionConfig.levelGridSpacing.x,
				PositionConfig.levelGridOrigin.y + row()
						* PositionConfig.levelGridSpacing.x);

		// set up background
		background = new ClickImageView(game, layer, ElfType.BACKGROUND, 0,
				R.drawable.dise);
		background
				.setPosition(PositionConfig.levelGridOrigin.x + column()
						* PositionConfig.levelGridSpacing.x,
						PositionConfig.levelGridOrigin.y + row()
								* PositionConfig.levelGridSpacing.x);
		background.setCallback(new LevelClickListener(this));
		layer.addSprite(background);

	}

	// grid conversion functions
	private int column() {
		// Index within the page (level minus 1, modulo 20), then modulo 7: level 27 has index 6 on
		// page 2, so it is in column 6.
		return ((levelNumber - 1) % LevelSelectScreen.levelsPerPage)
				% LevelSelectScreen.levelsPerRow;
	}

	private int row() {
		// The same page index divided by 7 gives rows 0 to 2: level 27 is in row 0, and level 35
		// (index 14) is in row 2.
		return ((levelNumber - 1) % LevelSelectScreen.levelsPerPage)
				/ LevelSelectScreen.levelsPerRow;
	}

	// read-only data
	static private final int[] digitImages = { R.drawable.n0, R.drawable.n1,
			R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5,
			R.drawable.n6, R.drawable.n7, R.drawable.n8, R.drawable.n9, };

	private LevelData levelData;

	@Override
	public final void onDraw(Canvas canvas) {
		// determine appearance of level
		switch (levelData.getLevelState(levelNumber)) {
		case LOCK:
			background.setVisible(false);
			background.setClickEnabled(false);
			setResId(R.drawable.level_lock);
			break;

		case UNLOCK:
			background.setVisible(true);
			background.setClickEnabled(true);
			setResId(R.drawable.level_unlock);
			break;

		case CURRENT:
			background.setVisible(true);
			background.setClickEnabled(true);
			setResId(R.drawable.level_current);
			break;
		}
		super.onDraw(canvas); // draw background image

		// draw level number
		String levelString = "" + levelNumber;
		for (int i = 0; i < levelString.length(); ++i) {
			// Each digit is shifted by the zero image's width w times (2i - n + 1) / 2 in integer
			// arithmetic, which centres n digits on the tile: for n = 2 the shifts are about -w/2
			// and +w/2, and for n = 3 they are -w, 0 and +w. Each shift is undone after its digit
			// is drawn.
			translate(BitmapCache.getBitmap(game, digitImages[0]).getWidth()
					* (-levelString.length() + 1 + i * 2) / 2, 0);
			drawImage(canvas, digitImages[levelString.charAt(i) - '0']);
			translate(-BitmapCache.getBitmap(game, digitImages[0]).getWidth()
					* (-levelString.length() + 1 + i * 2) / 2, 0);
		}

		// draw lock
		if (levelData.getLevelState(levelNumber) == LevelState.LOCK) {
			translate(PositionConfig.lockIconOffset.x,
					PositionConfig.lockIconOffset.y);

			drawImage(canvas, R.drawable.shuo);

			translate(-PositionConfig.lockIconOffset.x,
					-PositionConfig.lockIconOffset.y);
		}

	}
}
