/*
 * Animated dragon sprite whose frame set depends on the level through DragonType. Each update
 * advances only the counter of the current state; from STAY it may jump at random to another
 * state, and the other states go back to STAY once their animation completes a cycle. setState
 * resets every counter, so whichever state is entered starts on its first frame. onDraw draws the
 * current frame mirrored horizontally and, on the first eating frame, the fruit image given to
 * setFruitId.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;

import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;
import talroVel.extend.ElfCounter;
import talroVel.extend.RandomUtil;

/**
 * 大龙类
 */
public final class Dragon extends Sprite {
	private DragonType type;
	private State state = State.STAY;
	private ElfCounter stayCounter;
	private ElfCounter eatCounter;
	private ElfCounter sneezeCounter;
	private ElfCounter waveCounter;
	private int fruitId;

	public Dragon(BasicGame game, TransformLayer layer,
			LayerType type, int levelIndex) {
		super(game, layer, type);
		setPosition(PositionConfig.dragonPos);
		this.type = DragonType.getDragonType(levelIndex);
		this.stayCounter = new ElfCounter(this.type.STAY_IDS, 500f);
		this.eatCounter = new ElfCounter(this.type.EAT_IDS, 1500f);
		this.sneezeCounter = new ElfCounter(this.type.SNEEZE_IDS, 1500f);
		this.waveCounter = new ElfCounter(this.type.WAVE_IDS, 1500f);
	}

	@Override
	public final void onUpdate() {
		switch (state) {
		case STAY:
			stayCounter.advance(game);
			// 随机切换到除 EAT 以外的状态
			if (RandomUtil.chance(game.getFrameDelta() / 1000f)) {
				// Using frameDelta / 1000 as the odds ties the switch rate to elapsed time rather
				// than to frame count; a 20 ms frame gives 0.02. STAY is among the choices, and
				// picking it just restarts the idle loop.
				this.setState(State
						.values()[RandomUtil
								.randomInt(State.values().length - 1)
								+ 1]);
			}
			break;
		case EAT:
			eatCounter.advance(game);
			if (eatCounter.hasCompletedCycle()) {
				this.setState(State.STAY);
			}
			break;
		case SNEEZE:
			sneezeCounter.advance(game);
			if (sneezeCounter.hasCompletedCycle()) {
				this.setState(State.STAY);
			}
			break;
		case WAVE:
			waveCounter.advance(game);
			if (waveCounter.hasCompletedCycle()) {
				this.setState(State.STAY);
			}
			break;
		}
	}

	public final void setFruitId(int fruitId) {
		this.fruitId = fruitId;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		int imageId = 0;
		switch (state) {
		case STAY:
			imageId = stayCounter.getCurrentFrame();
			break;
		case EAT:
			imageId = eatCounter.getCurrentFrame();
			break;
		case SNEEZE:
			imageId = sneezeCounter.getCurrentFrame();
			break;
		case WAVE:
			imageId = waveCounter.getCurrentFrame();
			break;
		}
		canvas.save();
		// The mirror is taken around the dragon's own position; save and restore limit it to the
		// dragon, so the fruit below is drawn unflipped.
		canvas.scale(-1, 1, getX(), getY());
		drawImage(canvas, imageId);
		canvas.restore();
		// The fruit is visible only while the eat animation is on its first frame.
		if (state == State.EAT && eatCounter.getFrameIndex() == 0) {
			drawImageAt(canvas, fruitId, PositionConfig.dragonFruitPos.x,
					PositionConfig.dragonFruitPos.y);
		}
	}

	public final void setState(State state) {
		this.state = state;
		stayCounter.reset();
		eatCounter.reset();
		sneezeCounter.reset();
		waveCounter.reset();
		if (State.EAT == state) {
			// The sound plays on every call with EAT, even when the dragon is already eating.
			this.game.getSoundPlayer().playSound(R.raw.eat);
		}
	}

	public enum State {
		EAT, STAY, SNEEZE, WAVE
	}
}
