/*
 * Fixed screen positions and sizes for the menu, level select and play screens, written against
 * the 800 by 480 layout that screenSize gives, plus a hook that updates the shared scale from the
 * activity. Each point is a static ScalablePoint built when this class is first used, and screens
 * read the points directly to place buttons, tiles and dots.
 */
package com.cylavo.crossFruit;

import talroVel.basic.BasicGameActivity;
import talroVel.extend.ScaleManager;
import talroVel.extend.ScalablePoint;

public final class PositionConfig extends ScaleManager {
	/**
	 * Passed as width and height to the games and the level page layer, and used as the distance a
	 * level page scrolls.
	 */
	static public final ScalablePoint screenSize = new ScalablePoint(800, 480);
	static public final ScalablePoint playButtonPos = new ScalablePoint(478, 99);
	static public final ScalablePoint musicButtonPos = new ScalablePoint(82,
			450);
	static public final ScalablePoint soundButtonPos = new ScalablePoint(200,
			450);
	static public final ScalablePoint helpButtonPos = new ScalablePoint(348,
			450);
	static public final ScalablePoint moreButtonPos = new ScalablePoint(471,
			450);

	static private ScalablePoint boardSize = new ScalablePoint(476, 365);
	static public final ScalablePoint gridSize = new ScalablePoint();
	static public final ScalablePoint boardOrigin = new ScalablePoint(166, 79);
	/**
	 * Static fields initialize in textual order, so boardSize and gridSize must stay declared
	 * above this line; each axis of the cell size is the board size divided by the grid size.
	 */
	static public final ScalablePoint cellSize = new ScalablePoint(
			boardSize.x / gridSize.x, boardSize.y / gridSize.y);
	static public final ScalablePoint counterPos = new ScalablePoint(32,
			170);

	static public final ScalablePoint levelNumberPos = new ScalablePoint(68, 21);
	static public final ScalablePoint levelDigitsPos = new ScalablePoint(115, 21);

	static public final ScalablePoint dragonPos = new ScalablePoint(80,
			395);
	static public final ScalablePoint dragonFruitPos = new ScalablePoint(120,
			375);
	static public final ScalablePoint fruitTargetPos = new ScalablePoint(150,
			375);
	static public final ScalablePoint pauseButtonPos = new ScalablePoint(750, 395);
	static public final ScalablePoint resetButtonPos = new ScalablePoint(740,
			30);
	static private ScalablePoint hudSmallSize = new ScalablePoint(78, 22);
	static public final ScalablePoint levelGridOrigin = new ScalablePoint(88,
			132);
	/**
	 * The tile for a level sits at levelGridOrigin plus its column and row times this spacing,
	 * with the column and row worked out in LevelTile.
	 */
	static public final ScalablePoint levelGridSpacing = new ScalablePoint(104,
			108);
	/**
	 * Offset of the lock icon from a locked tile's own position.
	 */
	static public final ScalablePoint lockIconOffset = new ScalablePoint(12, 26);
	static public final ScalablePoint levelBackButtonPos = new ScalablePoint(
			75, 438);
	/**
	 * Centre of the page dot row; PageDots spreads the dots on both sides of it by dotSpacing.x.
	 */
	static public final ScalablePoint dotOrigin = new ScalablePoint(400, 448);
	static public final ScalablePoint dotSpacing = new ScalablePoint(36, 0);

	static public final ScalablePoint resumeButtonPos = new ScalablePoint(291, 159);
	static public final ScalablePoint quitButtonPos = new ScalablePoint(308, 279);

	static public final ScalablePoint pauseHelpButtonPos = new ScalablePoint(497,
			225);
	static public final ScalablePoint pauseSoundButtonPos = new ScalablePoint(65, 436);
	static public final ScalablePoint pauseMusicButtonPos = new ScalablePoint(735,
			436);
	static public final ScalablePoint rateButtonPos = new ScalablePoint(608, 113);
	static public final ScalablePoint menuButtonPos = new ScalablePoint(608, 256);
	static public final ScalablePoint nextButtonPos = new ScalablePoint(608, 399);
	static public final ScalablePoint resultBannerPos = new ScalablePoint(289,
			256);
	static public final ScalablePoint videoButtonPos = new ScalablePoint(200, 412);
	static public final ScalablePoint iseeButtonPos = new ScalablePoint(600, 412);
	static public final ScalablePoint counterTextSize = new ScalablePoint(30, 0);

	/**
	 * Calling this through PositionConfig first builds the points above if they do not exist yet,
	 * then updates the shared scale; GameActivity calls it first in onLoad.
	 */
	public static void updateScale(BasicGameActivity activity) {
		ScaleManager.updateScale(activity);
	}
}
