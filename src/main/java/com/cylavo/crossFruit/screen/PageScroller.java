package com.cylavo.crossFruit.screen;

/**
 * One easing step, reposted until the counter finishes. Total movement is scrollOffset * phase²,
 * so the motion starts slow.
 */
final class PageScroller implements Runnable {
	private LevelPage page;

	PageScroller(LevelPage levelPage) {
		page = levelPage;
	}

	@Override
	public final void run() {
		// do we have room for more scrolling?
		page.scrollCounter.advance(page.game);
		if (!page.scrollCounter.hasCompletedCycle()) { // room for more
			// Adds only the change since the last step. With an offset of 800 and phase moving
			// from 0.5 to 0.7, it moves 800 * (0.49 - 0.25) = 192.
			page.translate(
					page.scrollOffset
							* (page.scrollCounter.getPhase()
									* page.scrollCounter.getPhase() - page.scrollProgress
									* page.scrollProgress), 0);

			page.scrollProgress = page.scrollCounter.getPhase();

			// keep sliding
			page.game.postTask(this);
		} else { // make sure we stay in the required X axis offset
			// Adds the rest, so the total is exactly scrollOffset whatever the last phase was.
			page.translate(page.scrollOffset * (1 - page.scrollProgress
					* page.scrollProgress), 0);
			// Both are reset so this Runnable and the counter can run the next slide.
			page.scrollCounter.reset(); // reset for next scroll event
			page.scrollProgress = 0; // reset scroll progress

			// if this page is being switched out, stop it
			if (page.switchingPage)
				page.stop();
		}
	}
}
