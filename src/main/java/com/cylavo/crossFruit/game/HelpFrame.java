/*
 * Full-screen help overlay placed above the foreground: a half-transparent black backdrop, the
 * help board centered on screen, and two ClickImageView buttons. The video button calls back a
 * StartDemoListener and the other button a CloseHelpListener, and each is handed this frame. The
 * whole layer moves under an Animate using the RIGHT_TO_LEFT style and the screen size. Its offset
 * is applied once in the constructor, before the first update, and beforeUpdate advances it every
 * frame.
 */
package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.ClickImageView;
import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.TransformLayer;
import talroVel.extend.Animate;
import talroVel.extend.BackgroundView;
import talroVel.extend.BitmapView;
import talroVel.extend.ElfImageView;

public final class HelpFrame extends TransformLayer {
	private Animate helpAnimation = new Animate(1000f, Float.MAX_VALUE, 1000f,
			Animate.Style.RIGHT_TO_LEFT, PositionConfig.screenSize.x,
			PositionConfig.screenSize.y);
	private ElfImageView iseeButton;
	private ElfImageView videoButton;

	public HelpFrame(BasicGame baseGame) {
		super(baseGame, ElfType.FOREGROUND_ABOVE, PositionConfig.screenSize.x,
				PositionConfig.screenSize.y);

		// 0x80000000 is an ARGB black with alpha 0x80, about half opacity.
		addSprite(new BackgroundView(baseGame, this, 0x80000000));
		addSprite(new BitmapView(baseGame, this, ElfType.MEDIUM_SHOT,
				PositionConfig.screenSize.x / 2, PositionConfig.screenSize.y / 2, R.drawable.help_board));
		this.videoButton = new ClickImageView(baseGame, this,
				ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_BUTTON,
				R.drawable.video01, R.drawable.video02);
		this.videoButton.setPosition(PositionConfig.videoButtonPos);

		this.videoButton.setCallback(new StartDemoListener(this));
		addSprite(videoButton);

		this.iseeButton = new ClickImageView(baseGame, this,
				ElfType.MEDIUM_SHOT, ElfType.FOREGROUND_BUTTON,
				R.drawable.isee01, R.drawable.isee02);
		iseeButton.setPosition(PositionConfig.iseeButtonPos);

		iseeButton.setCallback(new CloseHelpListener(this));
		addSprite(iseeButton);

		helpAnimation.useStrongCurve();
		helpAnimation.applyOffset(this);
	}

	@Override
	public final void beforeUpdate() {
		helpAnimation.update(this);
	}
}
