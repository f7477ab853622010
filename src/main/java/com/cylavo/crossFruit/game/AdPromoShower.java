package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.PositionConfig;

import talroVel.basic.ElfType;
import talroVel.extend.Animate;
import talroVel.module.promote.PromoteView;

/**
 * 启动广告显示界面的类
 */
final class AdPromoShower implements Runnable {
	
	private ResultOverlay owner;

	AdPromoShower(ResultOverlay owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// The promo view fades in for 500 ms, stays for 8000 ms and fades out for 500 ms. It is
		// added as a scene; its buttons register for input themselves.
		PromoteView promoteView = new PromoteView(owner.game, 
				ElfType.ADVIEW, ElfType.FOREGROUND_BUTTON, new Animate(500f, 8000f, 
				500f, Animate.Style.FADE_IN_FADE_OUT, 
				PositionConfig.screenSize.x, PositionConfig.screenSize.y));
		owner.game.addScene(promoteView);
	}
}
