/*
 * Moves a fruit from its start point to PositionConfig.fruitTargetPos over one 1000 ms counter
 * cycle, drawing the fruit's action frames on the way. When the cycle completes, it sets the
 * game's dragon to EAT with this fruit's resource and kills itself. The game must be a GameBase
 * for that cast.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;

import com.cylavo.crossFruit.PositionConfig;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;
import talroVel.extend.ElfCounter;

/**
 * 水果飞行一段时间后由恐龙吃掉的动画
 */
public final class FruitFlyer extends Sprite {
	
	private FruitType type;
	private ElfCounter counter;
	private final float duration = 1000f;	
	private float velX;
	private float velY;

	public FruitFlyer(BasicGame game, TransformLayer scene, LayerType viewOrder,
			FruitType type, float x, float y) {
		super(game, scene, viewOrder);
		velX = 0f;
		velY = 0f;
		this.type = type;
		// The counter steps through type.actionResids over duration. onDraw draws whichever frame
		// it currently gives.
		counter = new ElfCounter(type.actionResids, duration);
		setPosition(x, y);
		// The velocity is the whole distance to fruitTargetPos. Moved over the 1000 ms counter, it
		// arrives just as the cycle completes.
		velX = PositionConfig.fruitTargetPos.x - getX();
		velY = PositionConfig.fruitTargetPos.y - getY();
	}

	@Override
	public final void onUpdate() {
		counter.advance(game);
		// The velocity is the distance per second, so it is scaled by the frame delta in ms
		// divided by 1000. With a delta of 16 and a distance of 300, each step is 4.8 px.
		translate(velX * game.getFrameDelta() / 1000, velY * game.getFrameDelta() / 1000);
		if (counter.hasCompletedCycle()) {
			((GameBase)game).dragon.setState(Dragon.State.EAT);
			((GameBase)game).dragon.setFruitId(type.fruitResid);
			// The dragon is set to EAT before kill, so the fruit id reaches it in the same update
			// that removes the flyer.
			kill();
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		drawImage(canvas, counter.getCurrentFrame());
	}
}
