package com.cylavo.crossFruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylavo.crossFruit.screen.MenuScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import studio.StudioServices;
import talroVel.basic.BasicGameActivity;
import talroVel.basic.HostDevice;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private StudioServices services;

	/**
	 * Each test starts from an empty data folder and a new process, so the first launch finds no
	 * saved check-in.
	 */
	@Before
	public void freshInstall() throws Exception {
		services = HostDevice.freshInstall();
	}

	@Test
	public void startShowsTheMenuAndAddsTheLauncherShortcut() throws Exception {
		BasicGameActivity activity = HostDevice.launch().get();
		HostDevice.frames(activity, 100);

		assertTrue(HostDevice.game(activity) instanceof MenuScreen);
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The shortcut is expected to be the last broadcast sent.
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		Intent launch = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
	}

	@Test
	public void installIsReportedOnceThenNotWhileSavedCheckedIn() throws Exception {
		BasicGameActivity first = HostDevice.launch().get();
		List<String> reports = installReports();
		assertEquals(1, reports.size());
		String report = reports.get(0);
		assertTrue(report, report.contains("appid=test.com.cylavo.crossFruit&"));
		assertTrue(report, report.contains("&dpi=" + first.getDensityDpi() + "&width=800&height=480&"));

		// The second launch keeps the data saved by the first, so no install report is expected.
		services.clearRequests();
		HostDevice.launch();
		assertEquals(0, installReports().size());
	}

	private List<String> installReports() {
		List<String> reports = services.requests();
		// Keeps only the recorded URLs that are install reports.
		reports.removeIf(url -> !url.contains("/appInstall.php?"));
		return reports;
	}
}
