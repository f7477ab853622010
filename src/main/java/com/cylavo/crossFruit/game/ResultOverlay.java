package com.cylavo.crossFruit.game;

import android.view.MotionEvent;

import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.LayerType;
import talroVel.basic.TouchListener;
import talroVel.basic.TransformLayer;

/**
 * Result overlay shown after a level, with the win sound and image when won is true and the lose
 * ones otherwise. It returns true for every touch event it receives.
 */
public final class ResultOverlay extends TransformLayer implements TouchListener {

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public ResultOverlay(BasicGame game, LayerType layerType, boolean won) {
		super(game, layerType, PositionConfig.screenSize.x, PositionConfig.screenSize.y);
		addSprite(new DimOverlay(this));
		if(won){
			this.game.getSoundPlayer().playSound(R.raw.win);
            addSprite(new SpinInImage(this, R.drawable.kuaile));
		}else{
			this.game.getSoundPlayer().playSound(R.raw.lost);
            addSprite(new SpinInImage(this, R.drawable.beishang));
		}
		// The promo task is queued to run 1000 ms after the overlay is built.
		this.game.postTaskDelayed(new AdPromoShower(this), 1000);
		this.game.pauseLayers();
		this.game.addTouchListener(this, ElfType.SHIELDED);
		
	}
}
