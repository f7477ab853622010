/*
 * Builds the pause panel as its own layer above the foreground. The panel has a black backdrop,
 * the board image, and resume (0), quit (1) and help (2) buttons that share one PauseMenuListener,
 * plus sound and music toggles. The constructor registers a touch consumer, pauses the game's
 * layers and starts a 500 ms fade-in. close() resumes the layers and starts the fade-out, and
 * destroyAll removes the touch listener. PlayGame creates the panel in openPausePanel.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Color;

import com.cylavo.crossFruit.ClickImageView;
import com.cylavo.crossFruit.ClickMusicImageView;
import com.cylavo.crossFruit.ClickSwitchImageView;
import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Sprite;
import talroVel.basic.TouchListener;
import talroVel.basic.TransformLayer;
import talroVel.extend.Animate;
import talroVel.extend.BackgroundView;
import talroVel.extend.BitmapView;
import talroVel.extend.ElfImageView;
import talroVel.extend.IntCallback;

/**
 * 暂停游戏时的菜单界面
 */
public final class PauseScene extends TransformLayer {
	
	private ElfImageView quitButton;
	private ElfImageView helpButton;
	private ElfImageView musicButton;
	private ElfImageView soundButton;
	private ElfImageView resumeButton;
	/**
	 * Fades in for 500 ms and then holds for Float.MAX_VALUE, so the panel stays until close()
	 * sets the state to OUT, which starts the 500 ms fade-out.
	 */
	private Animate fadeAnim = new Animate(500f, Float.MAX_VALUE, 500f, 
			Animate.Style.FADE_IN_FADE_OUT, PositionConfig.screenSize.x, 
			PositionConfig.screenSize.y);
	private Sprite dimLayer;
	/**
	 * One listener serves all three buttons, and the code each button passes selects the action.
	 */
	private IntCallback buttonListener = new PauseMenuListener(this);
	/**
	 * Kept so that destroyAll removes the same instance that the constructor registered.
	 */
	private TouchListener touchBlocker;

	public PauseScene(BasicGame game) {
		super(game, ElfType.FOREGROUND_ABOVE, PositionConfig.screenSize.x, 
				PositionConfig.screenSize.y);
		dimLayer = new BackgroundView(game, this, Color.BLACK);
		dimLayer.setAlpha(-128);
		addSprite(dimLayer);
		addSprite(new BitmapView(game, this, ElfType.MEDIUM_SHOT, 
				PositionConfig.screenSize.x / 2, PositionConfig.screenSize.y / 2,
				R.drawable.pause_board));
		resumeButton = new ClickImageView(game, this, ElfType.MEDIUM_SHOT, 
				ElfType.FOREGROUND_BUTTON, R.drawable.resume01, R.drawable.resume02);
		resumeButton.setPosition(PositionConfig.resumeButtonPos);
		resumeButton.setCallbackArg(0, buttonListener);
		addSprite(resumeButton);
		quitButton = new ClickImageView(game, this, ElfType.MEDIUM_SHOT, 
				ElfType.FOREGROUND_BUTTON, R.drawable.quit01, R.drawable.quit02);
		quitButton.setPosition(PositionConfig.quitButtonPos);
		quitButton.setCallbackArg(1, buttonListener);
		addSprite(quitButton);
		helpButton = new ClickImageView(game, this, ElfType.MEDIUM_SHOT, 
				ElfType.FOREGROUND_BUTTON, R.drawable.help01, R.drawable.help02);
		helpButton.setPosition(PositionConfig.pauseHelpButtonPos);
		helpButton.setCallbackArg(2, buttonListener);
		addSprite(helpButton);
		// soundButton and musicButton are added without a callback code, so PauseMenuListener
		// never receives events from them.
		soundButton = new ClickSwitchImageView(game, this, ElfType.MEDIUM_SHOT, 
				ElfType.FOREGROUND_BUTTON, 
				PositionConfig.pauseSoundButtonPos.x, PositionConfig.pauseSoundButtonPos.y);
		addSprite(soundButton);
		musicButton = new ClickMusicImageView(game, this, ElfType.MEDIUM_SHOT, 
				ElfType.FOREGROUND_BUTTON,
				PositionConfig.pauseMusicButtonPos.x, PositionConfig.pauseMusicButtonPos.y);
		addSprite(musicButton);
		touchBlocker = new TouchConsumer(this);
		game.addTouchListener(touchBlocker, ElfType.SHIELDED);
		// pauseLayers here is paired with the resumeLayers in close().
		game.pauseLayers();
		// Applied once here, so the layer starts from the animation's first state before the first
		// beforeLateUpdate.
		fadeAnim.applyOffset(this);
	}
	
	@Override
	public final void beforeLateUpdate() {
		// Advances the fade on every frame, both the fade-in after construction and the fade-out
		// after close.
		fadeAnim.update(this);
	}
	
	@Override
	public final void destroyAll() {
		game.removeTouchListener(touchBlocker);
		// The touch listener is removed before the layer's sprites are destroyed. close() leaves
		// it registered until this runs.
		super.destroyAll();
	}
	
	public final void close() {
		dimLayer.setAlpha(128);
		// Each close call resumes the layers once, so it must match the single pauseLayers call in
		// the constructor.
		game.resumeLayers();
		fadeAnim.setState(Animate.State.OUT);
	}
}
