/*
 * Touch listener that returns true for every event, reporting each touch as handled. It holds a
 * reference to a HelpScene.
 */
package com.cylavo.crossFruit.game;

import android.view.MotionEvent;

import talroVel.basic.TouchListener;

/**
 * 用来阻挡下层图层触屏事件的简单监听器
 */
final class TouchBlocker implements TouchListener {
	
	private HelpScene owner;
	
	TouchBlocker(HelpScene owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
