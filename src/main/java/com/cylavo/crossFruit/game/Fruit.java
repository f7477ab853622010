/*
 * Sprite for one fruit cell of a MapFrame, with its fruit type chosen at random. Each update it
 * reads the board's matrix at its own row and column. While the cell is SELECT, its animation and
 * highlight advance. Once the cell turns EMPTY it moves to the foreground, and on the next update
 * it removes itself and adds a FruitFlyer of the same type at its position.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;

import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.extend.ElfCounter;

/**
 * 果实类
 */
public final class Fruit extends Sprite {
	private MapFrame board; // 父容器
	private int row;
	private int column;
	private FruitType type = FruitType.random();
	private State state = State.APPEAR;
	private ElfCounter highlightCounter = new ElfCounter(ElfCounter.Mode.ReLoop);
	/**
	 * This depends on field order: type is initialized above, so its actionResids already exist
	 * here.
	 */
	private ElfCounter actionCounter = new ElfCounter(type.actionResids, 1000f);

	public Fruit(BasicGame game, MapFrame frame, LayerType type, int row,
			int column) {
		super(game, frame, type);
		this.board = frame;
		this.row = row;
		this.column = column;
		setPosition(MapFrame.columnCenterX(column),
				MapFrame.rowCenterY(row));
	}

	@Override
	public final void onUpdate() {
		switch (state) { // 状态机
		case APPEAR:
			state = State.STAY;
			break;
		case STAY: // 待机
			if (board.matrix[row][column] == MapFrame.ElementState.EMPTY) { // 格子已清空
				state = State.DISAPPEAR;
				setLayer(ElfType.FOREGROUND);
			} else if (board.matrix[row][column] == MapFrame.ElementState.SELECT) {
				actionCounter.advance(game);
				highlightCounter.advance(game);
			}
			break;
		case DISAPPEAR:
			kill();
			board.addSprite(new FruitFlyer(game, board, ElfType.FOREGROUND,
					type, getX(), getY()));
			break;
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// An EMPTY cell draws nothing, so the fruit disappears in the frame its line is cleared,
		// one update before the flyer is added.
		switch (board.matrix[row][column]) { // 图片切换
		case FILL:
			drawImage(canvas, actionCounter.getCurrentFrame());
			break;
		case SELECT:
			// The highlight counter's current frame value is used as the alpha for the frame
			// image; alpha is then set back to 255 so the fruit on top is drawn opaque.
			setAlpha(highlightCounter.getCurrentFrame());
			drawImage(canvas, R.drawable.kuang);
			setAlpha(255);
			drawImage(canvas, actionCounter.getCurrentFrame());
			break;
		}
	}

	/**
	 * 果实状态
	 */
	enum State {
		APPEAR, STAY, DISAPPEAR
	}
}
