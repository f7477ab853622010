package com.cylavo.crossFruit;

import talroVel.basic.BasicGameActivity;
import talroVel.extend.ScaleManager;
import talroVel.extend.ScalablePoint;

/**
 * Layout points on the 800x480 design screen that screenSize gives. GameActivity calls updateScale
 * at the start of onLoad so these points fit the device.
 */
public final class PositionConfig extends ScaleManager {
	// zero menu
	static public final ScalablePoint screenSize = new ScalablePoint(800, 480);
	static public final ScalablePoint playButtonPos = new ScalablePoint(478, 99);
	static public final ScalablePoint soundButtonPos = new ScalablePoint(82,
			450);
	static public final ScalablePoint backButtonPos = new ScalablePoint(200,
			450);
	static public final ScalablePoint helpButtonPos = new ScalablePoint(348,
			450);
	static public final ScalablePoint moreButtonPos = new ScalablePoint(471,
			450);

	@SuppressWarnings("unused")
	static private ScalablePoint pageSize = new ScalablePoint(476, 365);
	static public final ScalablePoint zeroSize = new ScalablePoint();
	static public final ScalablePoint titleSize = new ScalablePoint(166, 79);
	static public final ScalablePoint pageScale = new ScalablePoint(
			pageSize.x / zeroSize.x, pageSize.y / zeroSize.y);
	static public final ScalablePoint levelTitlePos = new ScalablePoint(32,
			170);

	// zero game
	static public final ScalablePoint hudLabelSize = new ScalablePoint(68, 21);
	static public final ScalablePoint hudValueSize = new ScalablePoint(115, 21);

	// zero gameMenu
	static public final ScalablePoint pauseButtonPos = new ScalablePoint(80,
			395);
	static public final ScalablePoint nextButtonPos = new ScalablePoint(120,
			375);
	static public final ScalablePoint prevButtonPos = new ScalablePoint(150,
			375);
	@SuppressWarnings("unused")
	static public final ScalablePoint helpIconPos = new ScalablePoint(750, 395);
	static public final ScalablePoint closeButtonPos = new ScalablePoint(740,
			30);
	// zero level
	static private ScalablePoint hudSmallSize = new ScalablePoint(78, 22);
	/**
	 * Top-left tile position. Each tile sits at origin + column*spacing.x. Level 9 (column 1, row
	 * 1) lands at x = 88 + 104 = 192.
	 */
	static public final ScalablePoint levelGridOrigin = new ScalablePoint(88,
			132);
	static public final ScalablePoint levelGridSpacing = new ScalablePoint(104,
			108);
	/**
	 * Lock image offset from the tile's own position, undone after drawing.
	 */
	static public final ScalablePoint lockIconOffset = new ScalablePoint(12, 26);
	static public final ScalablePoint levelBackButtonPos = new ScalablePoint(
			75, 438);
	/**
	 * Centre of the page-dot row. Dots spread 36 apart on each side of it.
	 */
	static public final ScalablePoint dotOrigin = new ScalablePoint(400, 448);
	static public final ScalablePoint dotSpacing = new ScalablePoint(36, 0);

	@SuppressWarnings("unused")
	static public final ScalablePoint menuLogoPos = new ScalablePoint(291, 159);
	static public final ScalablePoint helpTextPos = new ScalablePoint(308, 279);

	// zero Results
	static public final ScalablePoint loseBannerPos = new ScalablePoint(497,
			225);
	static public final ScalablePoint leftArrowPos = new ScalablePoint(65, 436);
	static public final ScalablePoint rightArrowPos = new ScalablePoint(735,
			436);
	@SuppressWarnings("unused")
	static public final ScalablePoint preview1Pos = new ScalablePoint(608, 113);
	@SuppressWarnings("unused")
	static public final ScalablePoint preview2Pos = new ScalablePoint(608, 256);
	@SuppressWarnings("unused")
	static public final ScalablePoint preview3Pos = new ScalablePoint(608, 399);
	static public final ScalablePoint winBannerPos = new ScalablePoint(289,
			256);
	static public final ScalablePoint subtitlePos = new ScalablePoint(200, 412);
	static public final ScalablePoint scorePos = new ScalablePoint(600, 412);
	static public final ScalablePoint hintOffset = new ScalablePoint(30, 0);

	public static void updateScale(BasicGameActivity activity) {
		ScaleManager.updateScale(activity);
	}
}
