/*
 * Robolectric tests of the talroVel.basic engine on bare FixedStep games. They cover touch
 * dispatch order and centring, the per-frame task queue, and sprite and layer ordering with
 * removal of dead ones. They also cover the inverse layer transform, BitmapCache's
 * least-recently-used eviction and SaveStore's fallback to a fresh object. Listeners and sprites
 * made by the helpers append to seen, which tests compare with the expected event order.
 */
package talroVel.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.cylavo.crossFruit.LevelData;
import com.cylavo.crossFruit.R;
import com.cylavo.crossFruit.game.Player;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	/**
	 * JUnit makes a new instance per test, so this starts empty in each.
	 */
	private final List<String> seen = new ArrayList<String>();

	/**
	 * The returned flag decides whether the game stops passing the touch on.
	 */
	private TouchListener listener(String name, boolean consumes) {
		return event -> {
			seen.add(name + " " + (int) event.getX() + "," + (int) event.getY());
			return consumes;
		};
	}

	private Sprite sprite(BasicGame game, TransformLayer layer, LayerType type, String name) {
		return new Sprite(game, layer, type) {
			@Override
			public void onDestroy() {
				seen.add(name + " destroyed");
			}
		};
	}

	@Test
	public void touchesGoInLayerTypeOrderUntilOneIsTakenAndAreCentred() throws Exception {
		BasicGame game = FixedStep.game(400, 240);
		TouchListener button = listener("button", true);
		game.addTouchListener(button, ElfType.BUTTON);
		game.addTouchListener(listener("area", true), ElfType.AREA);
		game.addTouchListener(listener("gesture", false), ElfType.GESTURE);
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 300, 0);
		// gesture comes first and declines, button takes the touch and area never gets it; (500,
		// 300) minus the (200, 120) margin gives (300, 180).
		assertTrue(game.onTouchEvent(touch));
		// the 400x240 game sits in the middle of the 800x480 screen
		assertEquals(Arrays.asList("gesture 300,180", "button 300,180"), seen);

		seen.clear();
		assertTrue(game.removeTouchListener(button));
		assertFalse(game.removeTouchListener(button));
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 300, 0));
		assertEquals(Arrays.asList("gesture 300,180", "area 300,180"), seen);
	}

	@Test
	public void tasksWaitForTheNextFrameAndDelaysCountFrameTime() throws Exception {
		BasicGame game = FixedStep.game(800, 480);
		game.postTask(() -> {
			seen.add("first");
			// A task posted while another runs waits for the next frame, so frame 1 shows only
			// "first".
			game.postTask(() -> seen.add("posted while running"));
		});
		game.postTaskDelayed(() -> seen.add("after 120 ms"), 120);
		FixedStep.step(game, 1);
		assertEquals(Arrays.asList("first"), seen);
		FixedStep.step(game, 2);
		assertEquals(Arrays.asList("first", "posted while running"), seen);
		// Three frames leave the 120 ms task waiting and the fourth runs it: the delay counts the
		// game's frame clock.
		FixedStep.step(game, 1);
		assertEquals("after 120 ms", seen.get(2));
	}

	@Test
	public void spritesAndLayersKeepTheirOrderAndTheDeadGoUnlessPaused() throws Exception {
		BasicGame game = FixedStep.game(800, 480);
		TransformLayer front = new TransformLayer(game, ElfType.FOREGROUND, 800, 480);
		TransformLayer back = new TransformLayer(game, ElfType.BACKGROUND, 800, 480);
		// Added front first, yet the layers end up ordered by type, with the game's own layers
		// between them.
		game.addScene(front);
		game.addScene(back);
		Sprite a = sprite(game, back, ElfType.MEDIUM_SHOT, "a");
		Sprite b = sprite(game, back, ElfType.BACKGROUND, "b");
		Sprite c = sprite(game, back, ElfType.MEDIUM_SHOT, "c");
		back.addSprite(a);
		back.addSprite(b);
		back.addSprite(c);
		front.addSprite(sprite(game, front, ElfType.MEDIUM_SHOT, "f"));
		// After a frame the sprites sort by type, BACKGROUND b before the MEDIUM_SHOT ones, and a
		// and c keep their adding order.
		FixedStep.step(game, 1);
		assertEquals(Arrays.asList(b, a, c), back.sprites);
		List<TransformLayer> layers = Player.<LayerManager>get(game, "layerManager").layers;
		assertEquals(Arrays.asList(Player.get(game, "bottomLayer"), game.getBackgroundLayer(), back,
				game.getForegroundLayer(), front), layers);

		// While paused, the killed sprite and the stopped layer survive a frame. After resuming,
		// the next frame drops both, and onDestroy runs for a and for f, the sprite of the removed
		// front layer.
		game.pauseLayers();
		a.kill();
		front.stop();
		FixedStep.step(game, 1);
		assertTrue(back.sprites.contains(a) && layers.contains(front));
		game.resumeLayers();
		FixedStep.step(game, 1);
		assertEquals(Arrays.asList(b, c), back.sprites);
		assertFalse(layers.contains(front));
		assertEquals(Arrays.asList("a destroyed", "f destroyed"), seen);
	}

	@Test
	public void toLocalUndoesTheLayersTranslateScaleAndRotation() throws Exception {
		TransformLayer layer = new TransformLayer(FixedStep.game(800, 480), ElfType.MEDIUM_SHOT, 100, 60);
		layer.translate(30, 20);
		layer.setScale(2, 2);
		layer.setRotation(90);
		// drawn, the layer's point (60, 40) lands on the screen at (60, 70)
		assertEquals(60, layer.toLocalX(60, 70), 1e-4);
		assertEquals(40, layer.toLocalY(60, 70), 1e-4);
	}

	@Test
	public void pastItsLimitTheCacheDropsTheLeastRecentlyUsedBitmapFirst() throws Exception {
		BasicGame game = FixedStep.game(800, 480);
		Bitmap older = BitmapCache.getBitmap(game, R.drawable.select);
		Bitmap used = BitmapCache.getBitmap(game, R.drawable.cover);
		// Reading select and then cover again leaves select the least recently used.
		BitmapCache.getBitmap(game, R.drawable.select);
		BitmapCache.getBitmap(game, R.drawable.cover);
		for (Field image : R.drawable.class.getFields()) {
			int id = image.getInt(null);
			// Every other drawable is loaded until select is evicted; the loop stops there, before
			// cover's turn comes.
			if (id != R.drawable.cover && id != R.drawable.select && !older.isRecycled()) {
				BitmapCache.getBitmap(game, id);
			}
		}
		assertTrue(older.isRecycled());
		assertFalse(used.isRecycled());
		assertNotSame(older, BitmapCache.getBitmap(game, R.drawable.select));

		// an image of a megapixel or more needs the whole cache and still loads
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(1024, 1024, BufferedImage.TYPE_INT_ARGB), "png", png);
		Resources real = game.getResources();
		// Resources that return the 1024x1024 PNG for any id, passed to the private loadBitmap by
		// reflection.
		Resources large = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id, TypedValue value) {
				return new ByteArrayInputStream(png.toByteArray());
			}
		};
		Method load = BitmapCache.class.getDeclaredMethod("loadBitmap", Resources.class, int.class);
		load.setAccessible(true);
		assertEquals(1024, ((Bitmap) load.invoke(null, large, R.raw.win)).getWidth());
		// Loading it evicted cover too, though cover was the most recently used.
		assertTrue(used.isRecycled());
	}

	@Test
	public void aSavedObjectComesBackAndAMissingOrBadFileGivesAFreshOne() throws Exception {
		BasicGameActivity activity = FixedStep.game(800, 480).getActivity();
		LevelData progress = new LevelData();
		progress.levelComplete(1);
		SaveStore.save(activity, progress);
		// levelComplete(1) moves the current level to 2, so reading 2 back shows the round trip
		// worked.
		assertEquals(2, ((LevelData) SaveStore.load(activity, LevelData.class)).getCurrentLevel());

		File saved = new File(HostDevice.DATA, LevelData.class.getName());
		// The save file is named after the class; three junk bytes, and then no file, both load a
		// fresh LevelData at level 1.
		Files.write(saved.toPath(), new byte[] { 1, 2, 3 });
		assertEquals(1, ((LevelData) SaveStore.load(activity, LevelData.class)).getCurrentLevel());
		saved.delete();
		assertEquals(1, ((LevelData) SaveStore.load(activity, LevelData.class)).getCurrentLevel());
	}
}
