/*
 * Checks, reading private fields by reflection, that a won ResultScene has a next button on level
 * 99, and on level 100 has no next button but a retry button.
 */
package com.cylavo.crossFruit.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import talroVel.basic.ElfType;
import talroVel.basic.HostDevice;

@RunWith(RobolectricTestRunner.class)
public class ResultSceneTest {

	@Test
	public void aWinOffersNextOnlyWhileALevelRemains() throws Exception {
		HostDevice.freshInstall();
		Player player = Player.start();
		for (int level = 99; level <= 100; level++) {
			PlayGame game = new PlayGame(player.activity, level);
			// true marks a win; the scene is built directly on the layer type after FOREGROUND.
			ResultScene result = new ResultScene(game, ElfType.FOREGROUND.getNext(), true);
			if (level < 100) {
				assertNotNull(Player.get(result, "nextButton"));
			} else {
				assertNull(Player.get(result, "nextButton"));
				assertNotNull(Player.get(result, "retryButton"));
			}
		}
	}
}
