/*
 * Level select screen with a background, one LevelPage holding 20 tiles for the current page, a
 * row of page dots and a back button. Flings reach the fling listener through the detector that
 * GestureSetup installs on the UI thread, and that listener replaces page and currentPage.
 * PageDots reads currentPage and pageCount each time it draws.
 */
package com.cylavo.crossFruit.screen;

import com.cylavo.crossFruit.ClickImageView;
import com.cylavo.crossFruit.LevelData;
import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.BasicGameActivity;
import talroVel.basic.ElfType;
import talroVel.extend.BackgroundImageView;
import talroVel.extend.BitmapView;
import talroVel.extend.ElfImageView;
import talroVel.extend.TouchGestureDetector;

public final class LevelSelectScreen extends BasicGame {
	LevelPage page;
	TouchGestureDetector gestureListener;
	static public final int levelsPerRow = 7;
	static public final int levelsPerPage = 20;
	/**
	 * 100 levels at 20 per page gives 5 pages; integer division drops any remainder.
	 */
	final int pageCount = LevelData.LEVELS / levelsPerPage;
	int currentPage = 1;

	public LevelSelectScreen(BasicGameActivity activity) {
		super(activity, PositionConfig.screenSize.x, PositionConfig.screenSize.y);

		BitmapView menuBackground = new BackgroundImageView(this,
				getBackgroundLayer(), R.drawable.select);
		addToBackground(menuBackground);

		// Page p covers levels (p-1)*20+1 to p*20, so page 1 holds levels 1 to 20.
		page = new LevelPage(this, this, currentPage * levelsPerPage
				- levelsPerPage + 1, currentPage * levelsPerPage); // pass
		// a
		// reference
		// of
		// LevelSelectScreen.this
		addScene(page);

		// put this in the UI thread
		getActivity().runOnUiThread(new GestureSetup(this));
		addToForeground(new PageDots(this, this, getForegroundLayer(),
				ElfType.FOREGROUND));
		ElfImageView levelsBackButton = new ClickImageView(this,
				getForegroundLayer(), ElfType.FOREGROUND, R.drawable.back1,
				R.drawable.back2);
		levelsBackButton.setPosition(PositionConfig.levelBackButtonPos);
		levelsBackButton.setCallback(new BackListener(this));
		addToForeground(levelsBackButton);

	}

}
