package com.cylavo.crossFruit.screen;

import com.cylavo.crossFruit.GameActivity;
import com.cylavo.crossFruit.PositionConfig;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.TransformLayer;
import talroVel.extend.ElfCounter;

/**
 * Layer holding one page of tiles. It can slide off (swipe) or slide in (snap).
 */
final class LevelPage extends TransformLayer {
	final ElfCounter scrollCounter = new ElfCounter(600);
	float scrollOffset;
	float scrollProgress = 0;
	/**
	 * Set only by startSwipe. PageScroller stops the layer once its slide ends.
	 */
	boolean switchingPage; // stop this scene after scrolling

	/**
	 * Constructor.
	 * 
	 * @param game
	 *            the game object containing this scene
	 * @param firstLevel
	 *            the level number of the first level tile
	 * @param lastLevel
	 *            the level number of the last level tile
	 */
	public LevelPage(LevelSelectScreen levelSelectScreen, BasicGame game,
			int firstLevel, int lastLevel) {
		super(game, ElfType.MEDIUM_SHOT, PositionConfig.screenSize.x,
				PositionConfig.screenSize.y);

		this.screen = levelSelectScreen;

		// add level tiles
		for (int i = firstLevel; i <= lastLevel; ++i)
			addSprite(new LevelTile(game, this, i, GameActivity.levelData));
	}

	private LevelSelectScreen screen;
	private final Runnable scrollStep = new PageScroller(this);

	/**
	 * true slides the page right by one screen width (800), false slides it left. The page is
	 * stopped when the slide ends.
	 */
	final void startSwipe(boolean direction) {

		switchingPage = true;

		if (direction) // if direction is true, move right
			scrollOffset = PositionConfig.screenSize.x;
		else
			// move left
			scrollOffset = -PositionConfig.screenSize.x;

		game.postTask(scrollStep);
	}

	/**
	 * The page is first moved one width to the opposite side, so the slide brings it back to
	 * offset 0. true enters from the left.
	 */
	final void startSnap(boolean direction) {
	
		if (direction) { // left to right
			scrollOffset = PositionConfig.screenSize.x;
			translate(-scrollOffset, 0);
		} else { // right to left
			scrollOffset = -PositionConfig.screenSize.x;
			translate(-scrollOffset, 0);
		}
		game.postTask(scrollStep);
	}
}
