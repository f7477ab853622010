package com.cylavo.crossFruit.game;

import android.graphics.Point;
import android.util.Pair;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import talroVel.basic.BasicGame;
import talroVel.basic.BasicGameActivity;
import talroVel.basic.HostDevice;
import talroVel.basic.Layer;
import talroVel.basic.Sprite;

/** What the tests do as a player: start the app, touch it where the layout puts things, look. */
public final class Player {
	public final ActivityController<BasicGameActivity> controller;
	public final BasicGameActivity activity;

	private Player(ActivityController<BasicGameActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** Starts the app as the README's start does, and lets its first frames run. */
	public static Player start() throws Exception {
		Player player = new Player(HostDevice.launch());
		player.frames(200);
		return player;
	}

	public BasicGame game() {
		return HostDevice.game(activity);
	}

	public void frames(int ms) throws InterruptedException {
		HostDevice.frames(activity, ms);
	}

	/** Runs frames until the condition holds, for at most ms milliseconds. */
	public void waitFor(java.util.function.BooleanSupplier condition, int ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			frames(50);
		}
	}

	public void tap(Point at) throws InterruptedException {
		HostDevice.tap(activity, at.x, at.y);
	}

	public void tap(float x, float y) throws InterruptedException {
		HostDevice.tap(activity, x, y);
	}

	public void drag(float x1, float y1, float x2, float y2) throws InterruptedException {
		HostDevice.drag(activity, x1, y1, x2, y2);
	}

	/** The board of the level being played. */
	public MapFrame board() {
		return ((GameBase) game()).map;
	}

	public int fruitLeft() {
		return fruit(board());
	}

	/** The fruit on a board, highlighted fruit not counted. */
	public static int fruit(MapFrame map) {
		int count = 0;
		for (MapFrame.ElementState[] row : map.matrix) {
			for (MapFrame.ElementState cell : row) {
				count += cell == MapFrame.ElementState.FILL ? 1 : 0;
			}
		}
		return count;
	}

	/** A drag from the centre of one board cell to the centre of another. */
	public void dragCells(int row1, int col1, int row2, int col2) throws InterruptedException {
		drag(MapFrame.columnCenterX(col1), MapFrame.rowCenterY(row1),
				MapFrame.columnCenterX(col2), MapFrame.rowCenterY(row2));
	}

	/**
	 * Clears the board as a player who knows it would: a generated board along its recorded runs
	 * from the last to the first, a hand-made one line by line.
	 */
	public void clearBoard() throws InterruptedException {
		MapFrame map = board();
		while (!map.pairs.isEmpty()) {
			Pair<Point, Point> run = map.pairs.getLast();
			map.pairs.removeLast();
			dragCells(run.first.x, run.first.y, run.second.x, run.second.y);
		}
		for (int i = 0; i < 8; i++) {
			int fruitInRow = 0, fruitInColumn = 0;
			int[] rowFruit = new int[8], columnFruit = new int[8];
			for (int j = 0; j < 8; j++) {
				if (map.matrix[i][j] == MapFrame.ElementState.FILL) {
					rowFruit[fruitInRow++] = j;
				}
				if (map.matrix[j][i] == MapFrame.ElementState.FILL) {
					columnFruit[fruitInColumn++] = j;
				}
			}
			if (fruitInRow == map.getRunLength()) {
				dragCells(i, rowFruit[0], i, rowFruit[fruitInRow - 1]);
			}
			if (fruitInColumn == map.getRunLength()) {
				dragCells(columnFruit[0], i, columnFruit[fruitInColumn - 1], i);
			}
		}
	}

	/** The layers the current game draws, bottom first. */
	public List<Layer> layers() {
		return new ArrayList<Layer>((List<Layer>) get(get(game(), "layerManager"), "layers"));
	}

	public static List<Sprite> sprites(Layer layer) {
		return new ArrayList<Sprite>((List<Sprite>) get(layer, "sprites"));
	}

	/** The current game's layers of this type. */
	public <T extends Layer> List<T> shown(Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Layer layer : layers()) {
			if (type.isInstance(layer)) {
				found.add(type.cast(layer));
			}
		}
		return found;
	}

	/** Reads a field that the code keeps to itself. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
