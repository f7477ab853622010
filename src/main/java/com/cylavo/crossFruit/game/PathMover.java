/*
 * Replays a move path by sending synthetic touch events to MapFrame. It takes segments from the
 * end of map.pairs. For each segment it sends ACTION_DOWN at the start, ACTION_MOVE along a 1000
 * ms glide, and, after a 500 ms pause, ACTION_UP before the next segment. It registers itself as a
 * SHIELDED touch listener until it is destroyed, and the scene it is given must be a MapFrame.
 */
package com.cylavo.crossFruit.game;

import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TouchListener;
import talroVel.basic.TransformLayer;
import talroVel.extend.ElfCounter;
import talroVel.extend.TouchEvent;

/**
 * 跟随路径一步步移动的对象
 */
final class PathMover extends Sprite implements TouchListener {

	/**
	 * Set by casting the scene in the constructor.
	 */
	private MapFrame map;
	private float curX;
	private float curY;
	private float stepX;
	private float stepY;
	/**
	 * Before the first segment these are 0, so the first ACTION_UP goes out at (0, 0).
	 */
	private float targetX;
	private float targetY;
	private ElfCounter moveTimer = new ElfCounter(1000);
	private ElfCounter pauseTimer = new ElfCounter(500);

	public PathMover(BasicGame game, TransformLayer scene, LayerType viewOrder) {
		super(game, scene, viewOrder);
		map = (MapFrame) scene;
		//获得移动路径的第一步的位置
		if (!advanceSegment()) {
			kill();
		}
		game.addTouchListener(this, ElfType.SHIELDED);
	}

	/**
	 * 获得移动路径的下一步
	 * @return 是否成功获得了下一步
	 */
	private boolean advanceSegment() {
		// When no segments are left, only the closing ACTION_UP at the last target is sent, and
		// the caller then kills the mover.
		if (map.pairs.isEmpty()) {
			//移动完成，停止
			TouchEvent touchEvent = new TouchEvent(targetX, targetY, MotionEvent.ACTION_UP);
			map.handleTouch(touchEvent);
			return false;
		}
		else {
			//向路径提供上一步停止的消息
			TouchEvent touchEvent = new TouchEvent(targetX, targetY, MotionEvent.ACTION_UP);
			map.handleTouch(touchEvent);
			//获得下一步的目标位置
			Pair<Point, Point> nextStep = map.pairs.getLast();
			curX = MapFrame.columnCenterX(nextStep.first.y);
			curY = MapFrame.rowCenterY(nextStep.first.x);
			targetX = MapFrame.columnCenterX(nextStep.second.y);
			targetY = MapFrame.rowCenterY(nextStep.second.x);
			// The step is in pixels per ms. A 120 px segment over a 1000 ms duration moves 0.12 px
			// for each ms of frame delta.
			stepX = (targetX - curX) / moveTimer.getDuration();
			stepY = (targetY - curY) / moveTimer.getDuration();
			map.pairs.removeLast();
			//向路径提供下一步开始的消息
			touchEvent = new TouchEvent(curX, curY, MotionEvent.ACTION_DOWN);
			map.handleTouch(touchEvent);
			return true;
		}
	}
	
	@Override
	public final void onUpdate() {
		moveTimer.advance(game);
		// Two phases: the mover glides until moveTimer completes, then waits for pauseTimer. After
		// that both timers reset and the next segment begins.
		if (moveTimer.hasCompletedCycle()) {
			pauseTimer.advance(game);
			if (pauseTimer.hasCompletedCycle()) {
				pauseTimer.reset();
				moveTimer.reset();
				if (!advanceSegment()) {
					kill();
				}
			}
		}
		else {
			curX += stepX * game.getFrameDelta();
			curY += stepY * game.getFrameDelta();
			//向路径提供下一步位置的消息
			TouchEvent touchEvent = new TouchEvent(curX, curY, MotionEvent.ACTION_MOVE);
			map.handleTouch(touchEvent);
		}
		// The position is also set during the pause, which keeps the cursor where the glide ended.
		setPosition(curX, curY);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		drawCursor(canvas, curX, curY);
	}

	@Override
	public final void onDestroy() {
		// Removes the listener added in the constructor, so the mover stops taking touches once it
		// is killed.
		game.removeTouchListener(this);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Returns true for every real touch, reporting each one as handled while the path plays.
		return true;
	}
}
