/*
 * Builds the result panel. It has rate (0) and menu (1) buttons, then next (2) if the player won
 * and more levels remain, or retry (3) otherwise. All four share one ResultButtonListener, and a
 * base image sits at the menu button. The layer starts shifted one screen width to the right, and
 * SlideRunner, posted at the end of the constructor, moves it back over 600 ms. The game must be a
 * PlayGame.
 */
package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.ClickImageView;
import com.cylavo.crossFruit.LevelData;
import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;
import talroVel.extend.BitmapView;
import talroVel.extend.ElfCounter;
import talroVel.extend.ElfImageView;
import talroVel.extend.IntCallback;

/**
 * 游戏结束时的结果显示界面
 */
public final class ResultScene extends TransformLayer {
	
	private ElfImageView menuButton;
	private ElfImageView rateButton;
	private ElfImageView nextButton;
	private ElfImageView retryButton;
    /**
     * These three fields are package-private because SlideRunner reads and updates them on every
     * step.
     */
    final ElfCounter slideTimer = new ElfCounter(600f);
	/**
	 * Minus the screen width. The constructor shifts the layer by +width, and the SlideRunner
	 * steps add up to exactly slideStart.
	 */
	float slideStart = -PositionConfig.screenSize.x;
	/**
	 * The last eased phase applied, so each slide step moves the layer only by the change since
	 * the previous step.
	 */
	float lastProgress = 0f;
	private final Runnable slideRunner = new SlideRunner(this);
	private IntCallback buttonListener = new ResultButtonListener(this);

	public ResultScene(BasicGame game, LayerType viewOrder, boolean won) {
		super(game, viewOrder, PositionConfig.screenSize.x, 
				PositionConfig.screenSize.y);
		rateButton = new ElfImageView(game, this, ElfType.MEDIUM_SHOT, 
				ElfType.FOREGROUND_BUTTON, R.drawable.rate02, R.drawable.rate01);
		rateButton.setPosition(PositionConfig.rateButtonPos);
		rateButton.setCallbackArg(0, buttonListener);
		addSprite(rateButton);
		menuButton = new ClickImageView(game, this, ElfType.MEDIUM_SHOT, 
				ElfType.FOREGROUND_BUTTON, R.drawable.menu02, R.drawable.menu01);
		menuButton.setPosition(PositionConfig.menuButtonPos);
		menuButton.setCallbackArg(1, buttonListener);
		addSprite(menuButton);
		
		//如果玩家赢了游戏且还有更多关卡，显示下一关按钮，否则显示重新开始按钮
		if (won && ((PlayGame)game).level < LevelData.LEVELS) {
			nextButton = new ClickImageView(game, this, ElfType.MEDIUM_SHOT, 
					ElfType.FOREGROUND_BUTTON, R.drawable.next02, R.drawable.next01);
			nextButton.setPosition(PositionConfig.nextButtonPos);
			nextButton.setCallbackArg(2, buttonListener);
			addSprite(nextButton);
		}
		else {
			retryButton = new ClickImageView(game, this, ElfType.MEDIUM_SHOT, 
					ElfType.FOREGROUND_BUTTON, R.drawable.retry02, R.drawable.retry01);
			// Retry uses nextButtonPos, and only one of the two buttons is ever created.
			retryButton.setPosition(PositionConfig.nextButtonPos);
			retryButton.setCallbackArg(3, buttonListener);
			addSprite(retryButton);
		}
		addSprite(new BitmapView(game, this, ElfType.BACKGROUND, 
				PositionConfig.menuButtonPos.x, PositionConfig.menuButtonPos.y, 
				R.drawable.button_base));
		translate(-slideStart, 0);
		// Posted once here. SlideRunner reposts itself until the slide ends.
		game.postTask(slideRunner);
	}
}
