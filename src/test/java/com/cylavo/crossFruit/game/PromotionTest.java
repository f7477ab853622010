/*
 * Robolectric tests of the promotion panel. After a cleared level it fades in showing the promoted
 * app, and its close and download taps fade it out. The fetched promotion is cached as three files
 * that serve a new process when the service can't be reached. No panel shows while the promoted
 * app is installed or the cached id is "null".
 */
package com.cylavo.crossFruit.game;

import static com.cylavo.crossFruit.PositionConfig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talroVel.basic.ElfType;
import talroVel.basic.HostDevice;
import talroVel.extend.Animate;
import talroVel.module.promote.AppInfo;
import talroVel.module.promote.PromoteLoader;
import talroVel.module.promote.PromoteView;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
	/**
	 * Package id the promotion data is expected to name; the market link and the installed-package
	 * case both use it.
	 */
	private static final String PROMOTED = "com.example.orchard.match";

	@Before
	public void freshInstall() throws Exception {
		// Runs before each test, so each starts from HostDevice's fresh-install state.
		HostDevice.freshInstall();
	}

	@Test
	public void afterAResultThePanelFadesInAndItsButtonsWork() throws Exception {
		Player player = Player.start();
		player.tap(playButtonPos);
		player.tap(levelGridOrigin);
		player.clearBoard();
		PromoteView panel = fadedIn(player);
		assertEquals(255, panel.getAlpha());
		assertEquals("Orchard Match", Player.get(panel, "appName"));
		assertTrue(Player.<String>get(panel, "appDescription").startsWith("Match three fruit#"));
		assertNotNull(Player.get(panel, "promoteImage"));

		// (497, 103), right of and above (400, 240), hits the close button: after frames(800) the
		// panel is at alpha 0 and no longer alive.
		player.tap(400 + 97, 240 - 137);
		player.frames(800);
		assertEquals(0, panel.getAlpha());
		assertFalse(panel.isAlive());

		player.tap(nextButtonPos);
		player.clearBoard();
		panel = fadedIn(player);
		// The tap 135 below (400, 240) is the download button; it starts an activity whose data is
		// the market link for PROMOTED, and the panel then fades out.
		player.tap(400, 240 + 135);
		assertEquals("market://details?id=" + PROMOTED,
				shadowOf(player.activity).getNextStartedActivity().getDataString());
		player.frames(800);
		assertEquals(0, panel.getAlpha());

		// with no app store on the device, download only closes the panel
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		player.tap(nextButtonPos);
		player.clearBoard();
		panel = fadedIn(player);
		// With checkActivities(true) Robolectric throws when no activity resolves the intent, so
		// this checks the panel still fades out after a failed start.
		player.tap(400, 240 + 135);
		player.frames(800);
		assertEquals(0, panel.getAlpha());
	}

	@Test
	public void theFetchIsCachedAndTheCacheServesWhenTheServiceIsUnreachable() throws Exception {
		Player.start();
		for (String name : new String[] { "promote.dat", "icon.png", "promoteImage.png" }) {
			assertTrue(name, new File(HostDevice.DATA, name).isFile());
		}
		// A new process with the proxy pointed at a dead port leaves the cache files as
		// PromoteLoader's only source.
		HostDevice.newProcess();
		unreachable();
		AppInfo cached = PromoteLoader.getInstance(RuntimeEnvironment.getApplication()).getAppInfo();
		assertEquals(PROMOTED, cached.getId());
		assertEquals("Orchard Match", cached.getName());
		assertNotNull(cached.getPromoteImage());
	}

	@Test
	public void noPanelForAnInstalledAppOrTheIdNull() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = PROMOTED;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		Player player = Player.start();
		assertFalse(panelShows(player));

		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(PROMOTED);
		File cache = HostDevice.DATA;
		// A cache with the id "null" but real images, so only the id can keep the panel away.
		Files.writeString(new File(cache, "promote.dat").toPath(),
				"{\"id\":\"null\",\"name\":\"none\",\"description\":\"none\"}");
		for (String name : new String[] { "icon.png", "promoteImage.png" }) {
			Files.copy(new File("stubs/services/studio/screenshot.png").toPath(),
					new File(cache, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		HostDevice.newProcess();
		unreachable();
		assertFalse(panelShows(player));
	}

	/** The panel, once it has come (1 s after the result) and faded in. */
	private static PromoteView fadedIn(Player player) throws InterruptedException {
		player.waitFor(() -> !player.shown(PromoteView.class).isEmpty()
				&& player.shown(PromoteView.class).get(0).getAlpha() == 255, 12000);
		return player.shown(PromoteView.class).get(0);
	}

	/** Builds the panel as AdPromoShower does, on the menu, and lets it show. */
	private static boolean panelShows(Player player) throws Exception {
		// Adds the panel directly, so no game result is needed; an empty shown list afterwards
		// means it did not show.
		player.game().addScene(new PromoteView(player.game(), ElfType.ADVIEW,
				ElfType.FOREGROUND_BUTTON, new Animate(500f, 8000f, 500f,
						Animate.Style.FADE_IN_FADE_OUT, screenSize.x, screenSize.y)));
		player.frames(900);
		return !player.shown(PromoteView.class).isEmpty();
	}

	/** Points the app's hosts at a port where nothing listens. */
	private static void unreachable() throws Exception {
		// Port 0 binds a free port, and closing the socket at the end of the try leaves nothing
		// listening there.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", "" + closed.getLocalPort());
		}
	}
}
