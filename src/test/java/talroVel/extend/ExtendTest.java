/*
 * Robolectric tests of talroVel.extend on FixedStep games, whose frames step 50 ms. They cover
 * ElfCounter phase and frame picking in looping and back-and-forth modes, and each Animate style's
 * in, stay and out. They also check that an ElfImageView click arrives through the task queue and
 * that ScalablePoint scales per screen density.
 */
package talroVel.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.MotionEvent;

import com.cylavo.crossFruit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.FixedStep;
import talroVel.basic.HostDevice;
import talroVel.basic.TransformLayer;

@RunWith(RobolectricTestRunner.class)
public class ExtendTest {

	/** Advances the counter by frames of 50 ms. */
	private static void advance(ElfCounter counter, BasicGame game, int frames) {
		for (int i = 0; i < frames; i++) {
			counter.advance(game);
		}
	}

	@Test
	public void countersLoopOrRunBackAndForthAndReset() throws Exception {
		BasicGame game = FixedStep.game(800, 480);
		FixedStep.step(game, 1);
		ElfCounter loop = new ElfCounter(new int[] { 10, 20, 30, 40 }, 1000f);
		// 5 frames of 50 ms are 250 ms of the 1000 ms cycle, phase 0.25, which picks the second of
		// four frames, 20.
		advance(loop, game, 5);
		assertEquals(0.25f, loop.getPhase(), 1e-5);
		assertEquals(20, loop.getCurrentFrame());
		assertFalse(loop.hasCompletedCycle());
		// 20 more frames make 1250 ms: the loop has wrapped once and is back at phase 0.25.
		advance(loop, game, 20);
		assertEquals(0.25f, loop.getPhase(), 1e-5);
		assertTrue(loop.hasCompletedCycle());
		// reset returns to the first frame and clears the completed flag.
		loop.reset();
		assertEquals(10, loop.getCurrentFrame());
		assertFalse(loop.hasCompletedCycle());

		ElfCounter reLoop = new ElfCounter(ElfCounter.Mode.ReLoop);
		advance(reLoop, game, 36);
		assertEquals("1800 ms of 1500 runs back to 0.8", 0.8f, reLoop.getPhase(), 1e-5);
		// The frame is 125 plus the phase times 131, cut to int: 125 + 104 = 229.
		assertEquals(125 + (int) (0.8f * 131), reLoop.getCurrentFrame());
		advance(reLoop, game, 24);
		assertEquals("3000 ms starts forward again", 0f, reLoop.getPhase(), 1e-5);
	}

	@Test
	public void eachAnimationComesInByItsDistanceStaysAndGoesOutStopped() throws Exception {
		BasicGame game = FixedStep.game(800, 480);
		FixedStep.step(game, 1);
		for (Animate.Style style : Animate.Style.values()) {
			TransformLayer layer = new TransformLayer(game, ElfType.MEDIUM_SHOT, 800, 480);
			// 500 ms in, 200 ms stay and 300 ms out are 10, 4 and 6 frames of 50 ms, the counts
			// the loops below use.
			Animate animate = new Animate(500f, 200f, 300f, style, 800, 480);
			animate.applyOffset(layer);
			for (int frame = 0; frame < 10; frame++) {
				animate.update(layer);
			}
			assertEquals(style + " x", 0, layer.toLocalX(0, 0), 0.01);
			assertEquals(style + " y", 0, layer.toLocalY(0, 0), 0.01);
			// Width back at 800 means any scaling is undone once the entrance ends.
			assertEquals(style + " scale", 800, layer.getWidth(), 0.01);
			assertEquals(style + " alpha", 255, layer.getAlpha());
			for (int frame = 0; frame < 4; frame++) {
				animate.update(layer);
			}
			assertEquals(style + " stays", 0, layer.toLocalX(0, 0), 0.01);
			for (int frame = 0; frame < 6; frame++) {
				animate.update(layer);
			}
			assertFalse(style + " stopped", layer.isAlive());
		}
	}

	@Test
	public void aPressAndReleaseOnTheImageClicksOnceThroughTheTaskQueue() throws Exception {
		BasicGame game = FixedStep.game(800, 480);
		// An array, so the anonymous callback can add to it.
		int[] clicks = new int[1];
		ElfImageView view = new ElfImageView(game, game.getForegroundLayer(), ElfType.MEDIUM_SHOT,
				R.drawable.play1, R.drawable.play2);
		view.setPosition(100, 100);
		view.setCallbackArg(7, new IntCallback() {
			@Override
			public void onEvent(int arg) {
				clicks[0] += arg;
			}
		});
		touch(game, MotionEvent.ACTION_DOWN, 100, 100);
		// A release 20 and 10 away from the press still counts; the callback gets its arg 7 only
		// when the next frame runs the queued task.
		touch(game, MotionEvent.ACTION_UP, 120, 110);
		assertEquals("not before the next frame", 0, clicks[0]);
		FixedStep.step(game, 1);
		assertEquals(7, clicks[0]);

		// A move far off the image cancels the press though the release is back on it, and a
		// disabled view ignores a full press and release.
		touch(game, MotionEvent.ACTION_DOWN, 100, 100);
		touch(game, MotionEvent.ACTION_MOVE, 300, 300);
		touch(game, MotionEvent.ACTION_UP, 100, 100);
		view.setClickEnabled(false);
		touch(game, MotionEvent.ACTION_DOWN, 100, 100);
		touch(game, MotionEvent.ACTION_UP, 100, 100);
		FixedStep.step(game, 1);
		assertEquals("moved off, then disabled", 7, clicks[0]);
	}

	private static void touch(BasicGame game, int action, float x, float y) {
		game.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void eachDensityScalesNewPointsOnce() throws Exception {
		HostDevice.setUp();
		ScaleManager.scaleAll(1f, 1f);
		String[] devices = { "w400dp-h240dp-land-xhdpi", "w533dp-h320dp-land-hdpi",
				"w800dp-h480dp-land-mdpi", "w480dp-h800dp-port-mdpi", "w1066dp-h640dp-land-ldpi" };
		Point[] expected = { new Point(300, 300), new Point(300, 300), new Point(180, 200),
				new Point(200, 180), new Point(180, 200) };
		// Each qualifier string sets one device; a point made before launch is scaled by the
		// launch. The expected values give the portrait device x and y swapped against the
		// landscape mdpi one.
		for (int i = 0; i < devices.length; i++) {
			RuntimeEnvironment.setQualifiers(devices[i]);
			ScalablePoint point = new ScalablePoint(300, 300);
			HostDevice.launch(); // GameActivity scales the layout's points first thing
			assertEquals(devices[i], expected[i], new Point(point.x, point.y));
			// A later scaleAll leaves points already scaled alone.
			ScaleManager.scaleAll(0.5f, 0.5f);
			assertEquals("scaled once", expected[i], new Point(point.x, point.y));
		}
	}
}
