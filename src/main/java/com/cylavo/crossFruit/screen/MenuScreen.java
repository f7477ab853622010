/*
 * Main menu with a cover background, play, more and help buttons that all report to one
 * MenuClickListener with their own id, and sound and music toggles that handle their own clicks.
 * The ids 0, 1 and 2 must stay in step with the cases in MenuClickListener.
 */
package com.cylavo.crossFruit.screen;

import com.cylavo.crossFruit.ClickImageView;
import com.cylavo.crossFruit.ClickMusicImageView;
import com.cylavo.crossFruit.ClickSwitchImageView;
import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.BasicGameActivity;
import talroVel.basic.ElfType;
import talroVel.extend.BackgroundImageView;
import talroVel.extend.BitmapView;
import talroVel.extend.ElfImageView;
import talroVel.extend.IntCallback;

public final class MenuScreen extends BasicGame {
	public MenuScreen(BasicGameActivity activity) {
		super(activity, PositionConfig.screenSize.x, PositionConfig.screenSize.y);

		// background
		BitmapView menuBackground = new BackgroundImageView(this,
				getBackgroundLayer(), R.drawable.cover);
		addToBackground(menuBackground);

		// play button
		playButton = new ClickImageView(this, getForegroundLayer(),
				ElfType.MEDIUM_SHOT, R.drawable.play1, R.drawable.play2);
		playButton.setPosition(PositionConfig.playButtonPos);
		// The id set here is the argument MenuClickListener receives when this button is clicked.
		playButton.setCallbackArg(playId, menuListener);
		addToForeground(playButton);

		// more button
		moreButton = new ClickImageView(this, getForegroundLayer(),
				ElfType.MEDIUM_SHOT, R.drawable.more1, R.drawable.more2);
		moreButton.setPosition(PositionConfig.moreButtonPos);
		moreButton.setCallbackArg(moreId, menuListener);
		addToForeground(moreButton);

		// help button
		helpButton = new ClickImageView(this, getForegroundLayer(),
				ElfType.MEDIUM_SHOT, R.drawable.bangzhu, R.drawable.bangzhu2);
		helpButton.setPosition(PositionConfig.helpButtonPos);
		helpButton.setCallbackArg(helpId, menuListener);
		addToForeground(helpButton);

		
		// sound button
		soundButton = new ClickSwitchImageView(this, getForegroundLayer(), ElfType.MEDIUM_SHOT,
				ElfType.BUTTON, PositionConfig.soundButtonPos.x,
				PositionConfig.soundButtonPos.y);
		addToForeground(soundButton);
		
		// music button
		musicButton = new ClickMusicImageView(this, getForegroundLayer(),
				ElfType.MEDIUM_SHOT, ElfType.BUTTON,
				PositionConfig.musicButtonPos.x, PositionConfig.musicButtonPos.y);
		addToForeground(musicButton);
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
	}

	private ElfImageView playButton, moreButton, helpButton,soundButton;
	private ElfImageView musicButton;
	/**
	 * Button ids sent to MenuClickListener; each value selects one case in its switch.
	 */
	private final int playId = 0, moreId = 1, helpId = 2;

	/**
	 * Field initializers run just after the super constructor returns and before the constructor
	 * body, so this listener already exists when the buttons register it.
	 */
	private final IntCallback menuListener = new MenuClickListener(this);
}
