/*
 * Slides ResultScene into view. It reposts itself as a task until slideTimer completes, each time
 * moving the layer by the change in slideStart times the phase squared.
 */
package com.cylavo.crossFruit.game;

/**
 * 游戏结束时结果界面向画面中滑入的动画效果
 */
final class SlideRunner implements Runnable {
	
	private ResultScene owner;
	
	SlideRunner(ResultScene owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		//调用ResultScene的内部成员来模拟滑入动画
		owner.slideTimer.advance(owner.game);
		if (!owner.slideTimer.hasCompletedCycle()) {
			// Example: with a width of 480, lastProgress 0.3 and phase 0.5, the layer moves -480 *
			// (0.25 - 0.09) = -76.8 px. The steps add up to slideStart.
			owner.translate(owner.slideStart * (owner.slideTimer.getPhase()
					* owner.slideTimer.getPhase() - owner.lastProgress
					* owner.lastProgress), 0);
			owner.lastProgress = owner.slideTimer.getPhase();
			owner.game.postTask(this);
		}
		else {
			// Moves by whatever is left so the total is exactly slideStart, then resets the timer
			// and progress so the slide could run again.
			owner.translate(owner.slideStart * (1 - owner.lastProgress * 
					owner.lastProgress), 0);
			owner.slideTimer.reset();
			owner.lastProgress = 0;
		}
	}
};
