/*
 * Checks board rules on MapFrame directly: which drags clear a line, when no move is left, run
 * length and line count by level, and the hand-made first boards, then LevelData's progress and
 * the dragon for a level. Player.fruit counts the FILL cells left.
 */
package com.cylavo.crossFruit.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import com.cylavo.crossFruit.LevelData;
import com.cylavo.crossFruit.LevelState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import talroVel.basic.BasicGame;
import talroVel.basic.HostDevice;
import talroVel.extend.TouchEvent;

@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {
	private static final MapFrame.ElementState FILL = MapFrame.ElementState.FILL;
	private static final MapFrame.ElementState EMPTY = MapFrame.ElementState.EMPTY;
	private BasicGame game;

	@Before
	public void startedGame() throws Exception {
		HostDevice.setUp();
		game = HostDevice.game(HostDevice.launch().get());
	}

	/** A drag on the board from one cell to another, in the layer's coordinates. */
	private static void drag(MapFrame map, int row1, int col1, int row2, int col2) {
		map.handleTouch(new TouchEvent(MapFrame.columnCenterX(col1), MapFrame.rowCenterY(row1),
				MotionEvent.ACTION_DOWN));
		map.handleTouch(new TouchEvent(MapFrame.columnCenterX(col2), MapFrame.rowCenterY(row2),
				MotionEvent.ACTION_MOVE));
		map.handleTouch(new TouchEvent(MapFrame.columnCenterX(col2), MapFrame.rowCenterY(row2),
				MotionEvent.ACTION_UP));
	}

	@Test
	public void aDragClearsOnlyExactlyTheRunWithinOneRowOrColumnClampedToTheGrid() {
		// level 3: row 0 columns 0 and 3, row 2 columns 4 and 7, column 1 rows 4 and 6,
		// column 6 rows 5 and 7
		MapFrame map = new MapFrame(game, 3, false);
		// Rows 0 to 2 and columns 0 to 4 span both a row and a column, so nothing clears and all 8
		// fruit stay.
		drag(map, 0, 0, 2, 4);
		assertEquals("across a row and a column", 8, Player.fruit(map));
		assertEquals("the highlighted start goes back to fruit", FILL, map.matrix[0][0]);
		// Columns 0 to 2 of row 0 hold only the fruit at column 0, short of the run of two.
		drag(map, 0, 0, 0, 2);
		assertEquals("one fruit is not the run", 8, Player.fruit(map));
		// Columns 0 to 3 take in both fruit of row 0, so the line clears: 8 - 2 = 6 left.
		drag(map, 0, 0, 0, 3);
		assertEquals(EMPTY, map.matrix[0][0]);
		assertEquals(EMPTY, map.matrix[0][3]);
		// Row 10 is past the grid and is held to the last row, so column 1 from row 4 down clears
		// rows 4 and 6: 6 - 2 = 4.
		drag(map, 10, 1, 4, 1);
		assertEquals("a drag past the bottom edge ends at the last row", 4, Player.fruit(map));
		assertEquals(EMPTY, map.matrix[6][1]);
	}

	@Test
	public void noMoreMovesOnceNoLineHoldsTheRun() {
		MapFrame map = new MapFrame(game, 1, false);
		for (MapFrame.ElementState[] row : map.matrix) {
			java.util.Arrays.fill(row, EMPTY);
		}
		// A lone fruit, plus a highlighted one in another row and column, leaves no line with two.
		map.matrix[0][0] = FILL;
		map.matrix[1][1] = MapFrame.ElementState.SELECT;
		assertTrue(map.hasNoMoreMoves());
		// Column 1 now holds the highlighted fruit at row 1 and a fruit at row 5.
		map.matrix[5][1] = FILL;
		assertFalse("a column with the run, a gap between", map.hasNoMoreMoves());
		map.matrix[5][1] = EMPTY;
		map.matrix[1][6] = FILL;
		assertFalse("a row with the run, a highlighted fruit counted", map.hasNoMoreMoves());
	}

	@Test
	public void levelsSetTheRunAndLineCountsCappedAtThreeQuartersOfTheBoard() {
		// Each entry is level, run length, line count; for level 40, 9 lines of 5 make 45 fruit,
		// within 48, three quarters of the 64 cells.
		int[][] expected = { { 15, 3, 6 }, { 40, 5, 9 }, { 60, 5, 9 } };
		for (int[] level : expected) {
			MapFrame map = new MapFrame(game, level[0], true);
			assertEquals("run of level " + level[0], level[1], map.getRunLength());
			assertEquals("lines of level " + level[0], level[2], map.pairs.size());
			assertEquals(level[1] * level[2], Player.fruit(map));
		}
	}

	@Test
	public void theFirstThreeLevelsAreHandMadeAndTheRestGenerated() {
		for (int level = 1; level <= 3; level++) {
			MapFrame map = new MapFrame(game, level, false);
			for (int row = 0; row < 8; row++) {
				for (int col = 0; col < 8; col++) {
					assertEquals(LevelBoards.levels[level - 1][row][col] == 1, map.matrix[row][col] == FILL);
				}
			}
			// Hand-made boards record no runs; level 4 is generated and records some.
			assertTrue(map.pairs.isEmpty());
		}
		assertFalse(new MapFrame(game, 4, false).pairs.isEmpty());
	}

	@Test
	public void aGeneratedBoardEmptiesAlongItsRunsFromTheLastToTheFirst() {
		MapFrame map = new MapFrame(game, 35, true);
		while (!map.pairs.isEmpty()) {
			// A run's points give the row in x and the column in y; removeLast takes the runs in
			// reverse of their recording.
			Pair<Point, Point> run = map.pairs.removeLast();
			drag(map, run.first.x, run.first.y, run.second.x, run.second.y);
		}
		assertTrue(map.isCleared());
	}

	@Test
	public void onlyTheCurrentLevelAdvancesUntilAllAreDone() {
		LevelData progress = new LevelData();
		// Completing level 2 before level 1 leaves it locked, and completing level 1 twice moves
		// the current level on only once.
		progress.levelComplete(2);
		assertEquals(LevelState.LOCK, progress.getLevelState(2));
		progress.levelComplete(1);
		progress.levelComplete(1);
		assertEquals(LevelState.UNLOCK, progress.getLevelState(1));
		assertEquals(2, progress.getCurrentLevel());
		assertFalse(progress.isCompleted());
		for (int level = 2; level <= LevelData.LEVELS; level++) {
			progress.levelComplete(level);
		}
		assertEquals(101, progress.getCurrentLevel());
		assertTrue(progress.isCompleted());
	}

	@Test
	public void eachDragonKeepsTwentyLevels() {
		// The checks at levels 1, 20, 21 and 100 fit twenty levels per dragon.
		DragonType[] expected = { DragonType.Dragon1, DragonType.Dragon1, DragonType.Dragon2,
				DragonType.Dragon5 };
		int[] levels = { 1, 20, 21, 100 };
		for (int i = 0; i < levels.length; i++) {
			assertEquals(expected[i], DragonType.getDragonType(levels[i]));
		}
	}
}
