/*
 * Turns horizontal flings into page changes on the level select screen. The old page scrolls off,
 * currentPage moves by one, and a new LevelPage for that page slides in from the opposite side.
 */
package com.cylavo.crossFruit.screen;

import android.view.MotionEvent;

import talroVel.extend.SimpleGestureListener;

final class PageFlingListener extends SimpleGestureListener {

	private GestureSetup owner;

	PageFlingListener(GestureSetup owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		// A fling counts when the finger travels more than 120 pixels and the horizontal speed is
		// over 200; a rightward fling goes back one page.
		if (e1 != null && e2 != null && e2.getX() - e1.getX() > 120
				&& Math.abs(velocityX) > 200) { // if swipe right occurs...
			// On page 1 nothing changes, but the fling is still consumed by returning true.
			if (owner.screen.currentPage > 1) { // and there is a new page
												// to
												// take place...
				owner.screen.page.startSwipe(true);

				owner.screen.currentPage--;

				owner.screen.page = new LevelPage(owner.screen,
						owner.screen, owner.screen.currentPage
								* LevelSelectScreen.levelsPerPage
								- LevelSelectScreen.levelsPerPage + 1,
						owner.screen.currentPage
								* LevelSelectScreen.levelsPerPage);

				// The new page is moved one screen width to the left and then scrolls back into
				// place.
				owner.screen.page.startSnap(true);
				owner.screen.addScene(owner.screen.page);
			}
			return true;
		} else if (e1 != null && e2 != null && e1.getX() - e2.getX() > 120
				&& Math.abs(velocityX) > 200) { // also swipe left
			if (owner.screen.currentPage < owner.screen.pageCount) {
				owner.screen.page.startSwipe(false);

				owner.screen.currentPage++;

				owner.screen.page = new LevelPage(owner.screen,
						owner.screen, owner.screen.currentPage
								* LevelSelectScreen.levelsPerPage
								- LevelSelectScreen.levelsPerPage + 1,
						owner.screen.currentPage
								* LevelSelectScreen.levelsPerPage);

				owner.screen.page.startSnap(false);
				owner.screen.addScene(owner.screen.page);
			}
			return true;
		}
		return false;
	}
}
