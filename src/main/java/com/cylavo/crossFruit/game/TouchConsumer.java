/*
 * Touch listener built for a PauseScene that returns true for every event it receives.
 */
package com.cylavo.crossFruit.game;

import android.view.MotionEvent;

import talroVel.basic.TouchListener;

final class TouchConsumer implements TouchListener {
	private PauseScene owner;

	TouchConsumer(PauseScene owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
