/*
 * Plays each job through the real screens under Robolectric: progress is saved before the start,
 * then Player taps and drags at PositionConfig's positions, presses Back and pauses the activity,
 * and the tests read the resulting screens, layers and private fields. Each test starts from a
 * fresh install, so only the progress a test saves is there at its start.
 */
package com.cylavo.crossFruit.game;

import static com.cylavo.crossFruit.PositionConfig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cylavo.crossFruit.GameActivity;
import com.cylavo.crossFruit.LevelData;
import com.cylavo.crossFruit.LevelState;
import com.cylavo.crossFruit.R;
import com.cylavo.crossFruit.screen.LevelSelectScreen;
import com.cylavo.crossFruit.screen.LevelTile;
import com.cylavo.crossFruit.screen.MenuScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talroVel.basic.HostDevice;
import talroVel.basic.Layer;
import talroVel.basic.SaveStore;
import talroVel.basic.Sprite;
import talroVel.module.more.MoreActivity;

/** Each job as a player does it: touches where the layout puts things, the Back key, pauses. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {

	@Before
	public void freshInstall() throws Exception {
		HostDevice.freshInstall();
	}

	/**
	 * Saves progress with levels 1 to levelsDone complete before the app starts, so the start
	 * reads it, then taps Play to reach level select.
	 */
	private static Player atLevelSelect(int levelsDone) throws Exception {
		LevelData progress = new LevelData();
		for (int level = 1; level <= levelsDone; level++) {
			progress.levelComplete(level);
		}
		SaveStore.save(RuntimeEnvironment.getApplication(), progress);
		Player player = Player.start();
		player.tap(playButtonPos);
		return player;
	}

	private static Player playing(int levelsDone) throws Exception {
		Player player = atLevelSelect(levelsDone);
		// Taps the tile of the next level, seven to a row: with 10 done, index 10 is column 3, row
		// 1, the tile of level 11.
		player.tap(levelGridOrigin.x + levelsDone % 7 * levelGridSpacing.x,
				levelGridOrigin.y + levelsDone / 7 * levelGridSpacing.x);
		return player;
	}

	private static List<LevelTile> tiles(Player player) {
		List<LevelTile> tiles = new java.util.ArrayList<LevelTile>();
		// The level-select game keeps its tiles in a private page layer, read through reflection;
		// other sprites there are skipped.
		for (Sprite sprite : Player.sprites(Player.<Layer>get(player.game(), "page"))) {
			if (sprite instanceof LevelTile) {
				tiles.add((LevelTile) sprite);
			}
		}
		return tiles;
	}

	private static ResultScene resultAfterClearing(Player player) throws Exception {
		player.clearBoard();
		return shownResult(player);
	}

	/** The result, once it has come (4 s after the end) and slid in. */
	static ResultScene shownResult(Player player) throws InterruptedException {
		// Checks again after each 50 ms batch of frames and gives up after 10 s.
		player.waitFor(() -> !player.shown(ResultScene.class).isEmpty(), 10000);
		player.frames(800);
		return player.shown(ResultScene.class).get(0);
	}

	@Test
	public void levelSelectShowsSavedStatesAndBackReturnsToTheMenu() throws Exception {
		// With two levels done, tiles 1 and 2 show unlocked, tile 3 current and the rest locked,
		// twenty to a page.
		Player player = atLevelSelect(2);
		assertTrue(player.game() instanceof LevelSelectScreen);
		List<LevelTile> tiles = tiles(player);
		assertEquals(20, tiles.size());
		for (LevelTile tile : tiles) {
			int level = Player.get(tile, "levelNumber");
			int image = level < 3 ? R.drawable.level_unlock
					: level == 3 ? R.drawable.level_current : R.drawable.level_lock;
			assertEquals("level " + level, image, (int) Player.get(tile, "resId"));
		}
		player.tap(levelBackButtonPos);
		assertTrue(player.game() instanceof MenuScreen);
	}

	@Test
	public void flingsTurnThePagesWithinOneToFive() throws Exception {
		Player player = atLevelSelect(0);
		// A drag right to left along y 470 turns to the next page, which holds levels 21 to 40.
		player.drag(700, 470, 300, 470);
		player.frames(900);
		assertEquals(2, (int) Player.get(player.game(), "currentPage"));
		assertEquals(21, (int) Player.get(tiles(player).get(0), "levelNumber"));
		assertEquals(40, (int) Player.get(tiles(player).get(19), "levelNumber"));
		// Two drags back from page 2 stop at page 1, and five forward from page 1 stop at page 5.
		player.drag(300, 470, 700, 470);
		player.drag(300, 470, 700, 470);
		assertEquals(1, (int) Player.get(player.game(), "currentPage"));
		for (int i = 0; i < 5; i++) {
			player.drag(700, 470, 300, 470);
		}
		assertEquals(5, (int) Player.get(player.game(), "currentPage"));
	}

	@Test
	public void theCurrentTileOpensItsLevelAndARunOfFruitIsEaten() throws Exception {
		Player player = atLevelSelect(0);
		// Level 2's tile is locked with nothing done, so the tap leaves level select; level 1's
		// tile opens it.
		player.tap(levelGridOrigin.x + levelGridSpacing.x, levelGridOrigin.y);
		assertTrue("a locked tile opens nothing", player.game() instanceof LevelSelectScreen);
		player.tap(levelGridOrigin.x, levelGridOrigin.y);
		assertEquals(1, ((PlayGame) player.game()).level);
		// level 1: row 2 holds fruit in columns 2 and 5, row 5 in columns 1 and 3
		player.dragCells(2, 0, 2, 4);
		player.dragCells(2, 2, 5, 5);
		assertEquals(4, player.fruitLeft());
		// Columns 2 to 5 take in both fruit of row 2, leaving 2.
		player.dragCells(2, 2, 2, 5);
		assertEquals(2, player.fruitLeft());
		// A FruitFlyer sprite is on the board 300 ms after the clear, and a second later the
		// dragon's state is EAT.
		player.frames(300);
		boolean flying = false;
		for (Sprite sprite : Player.sprites(player.board())) {
			flying |= sprite instanceof FruitFlyer;
		}
		assertTrue(flying);
		player.frames(1000);
		assertEquals(Dragon.State.EAT, Player.get(((GameBase) player.game()).dragon, "state"));
	}

	@Test
	public void clearingTheBoardWinsAndTheProgressIsKept() throws Exception {
		Player player = playing(0);
		ResultScene result = resultAfterClearing(player);
		// Winning offers a next button, shows one ResultOverlay and makes level 2 current.
		assertTrue(Player.get(result, "nextButton") != null);
		assertEquals(1, player.shown(ResultOverlay.class).size());
		assertEquals(LevelState.CURRENT, GameActivity.levelData.getLevelState(2));
		// After a pause and a new start the saved progress is read back with level 2 current.
		player.controller.pause();
		Player.start();
		assertEquals(2, GameActivity.levelData.getCurrentLevel());
	}

	@Test
	public void aBoardWithNoRunLeftLosesAndRetryOpensItAfresh() throws Exception {
		Player player = playing(10);
		PlayGame lost = (PlayGame) player.game();
		int fruit = player.fruitLeft();
		// level 11's board: three fruit down column 6 from row 3 to 7, and none left in line after
		player.dragCells(3, 6, 7, 6);
		// No run is left, so the result is a loss: no next button, a retry one, and no change to
		// the progress.
		assertTrue(player.board().hasNoMoreMoves());
		ResultScene result = shownResult(player);
		assertNull(Player.get(result, "nextButton"));
		assertTrue(Player.get(result, "retryButton") != null);
		assertEquals(LevelState.CURRENT, GameActivity.levelData.getLevelState(11));
		assertEquals(LevelState.LOCK, GameActivity.levelData.getLevelState(12));
		// Retry is expected at the next button's position; it opens a new game of level 11 with
		// the fruit count back to its start.
		player.tap(nextButtonPos);
		assertNotSame(lost, player.game());
		assertEquals(11, ((PlayGame) player.game()).level);
		assertEquals(fruit, player.fruitLeft());
	}

	@Test
	public void resultButtonsRateGoToMenuNextAndRetry() throws Exception {
		Player player = playing(0);
		resultAfterClearing(player);
		// Rate opens the market page of this package; next opens level 2, and after clearing it
		// menu returns to level select.
		player.tap(rateButtonPos);
		Intent rate = shadowOf(player.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.cylavo.crossFruit", rate.getDataString());
		player.tap(nextButtonPos);
		assertEquals(2, ((PlayGame) player.game()).level);
		resultAfterClearing(player);
		player.tap(menuButtonPos);
		assertTrue(player.game() instanceof LevelSelectScreen);
	}

	@Test
	public void pauseOpensOnePanelFromButtonBackKeyAndActivityPause() throws Exception {
		Player player = playing(0);
		// The panel opens from the pause button, the Back key, and a pause and resume of the
		// activity; each time one PauseScene shows and resume closes it.
		for (int way = 0; way < 3; way++) {
			if (way == 0) {
				player.tap(pauseButtonPos);
			} else if (way == 1) {
				player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else {
				player.controller.pause().resume();
			}
			player.frames(800);
			assertEquals(1, player.shown(PauseScene.class).size());
			player.tap(resumeButtonPos);
			player.frames(800);
			assertTrue(player.shown(PauseScene.class).isEmpty());
		}
		player.tap(pauseButtonPos);
		player.frames(800);
		player.tap(pauseHelpButtonPos);
		assertTrue(player.game() instanceof HelpScene);
		player.frames(1400);
		player.tap(iseeButtonPos);
		player.tap(quitButtonPos);
		assertTrue(player.game() instanceof LevelSelectScreen);
	}

	@Test
	public void resetOpensTheSameLevelAfresh() throws Exception {
		Player player = playing(0);
		PlayGame before = (PlayGame) player.game();
		// Reset builds a new game of the same level.
		player.tap(resetButtonPos);
		assertNotSame(before, player.game());
		assertEquals(1, ((PlayGame) player.game()).level);
	}

	@Test
	public void helpClosesAndItsVideoPlaysLevelSevenToTheEnd() throws Exception {
		Player player = Player.start();
		player.tap(helpButtonPos);
		assertTrue(player.game() instanceof HelpScene);
		player.frames(1400);
		player.tap(iseeButtonPos);
		assertTrue(player.game() instanceof MenuScreen);
		player.tap(helpButtonPos);
		player.frames(1400);
		player.tap(videoButtonPos);
		assertEquals(7, ((DemoScreen) player.game()).level);
		int fruit = player.fruitLeft();
		// After 3 s the demo has dragged some fruit away; then up to 30 s more run until the
		// overlay shows, which DemoScreen posts 4 s after the board clears.
		player.frames(3000);
		assertTrue(player.fruitLeft() < fruit);
		for (int i = 0; i < 30 && player.shown(ResultOverlay.class).isEmpty(); i++) {
			player.frames(1000);
		}
		assertTrue(player.board().isCleared());
		assertEquals(1, player.shown(ResultOverlay.class).size());
	}

	@Test
	public void soundAndMusicTogglesAreSavedAndReadBack() throws Exception {
		Player player = Player.start();
		// Each tap of sound flips silence and each tap of music flips muting; the taps end with
		// both silent and muted, and a destroyed and restarted app reads both back.
		player.tap(soundButtonPos);
		assertTrue(player.game().getSoundPlayer().isSilent());
		player.tap(soundButtonPos);
		assertFalse(player.game().getSoundPlayer().isSilent());
		player.tap(musicButtonPos);
		assertTrue(player.game().getSoundPlayer().isMuted());
		player.tap(musicButtonPos);
		assertFalse(player.game().getSoundPlayer().isMuted());
		player.tap(musicButtonPos);
		player.tap(soundButtonPos);
		player.controller.pause().stop().destroy();
		Player again = Player.start();
		assertTrue(again.game().getSoundPlayer().isSilent());
		assertTrue(again.game().getSoundPlayer().isMuted());
	}

	@Test
	public void moreGamesListsTheStudiosInstalledGamesToExclude() throws Exception {
		// Three packages are installed; the more-games page's URL is expected to exclude the first
		// two and not the third.
		for (String name : new String[] { "com.elf.puzzle", "elf.game.cards", "org.other.app" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		}
		Player player = Player.start();
		player.tap(moreButtonPos);
		Intent more = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
		MoreActivity page = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
		ViewGroup content = page.findViewById(android.R.id.content);
		WebView web = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://services.studio.example/more.php?id=com.cylavo.crossFruit#exclude="));
		assertTrue(url, url.contains("com.elf.puzzle") && url.contains("elf.game.cards"));
		assertFalse(url, url.contains("org.other.app"));
	}
}
