package talroVel.basic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import studio.StudioServices;
import talroVel.module.promote.PromoteLoader;

/**
 * Stands in for the device under Robolectric, for the start and the tests: the host's set-up,
 * the start from the launcher intent, and the part of GameView's thread that the host's fake
 * surface never runs (stepping the current game's frames and drawing it).
 */
public final class HostDevice {
	public static final String PACKAGE = "com.cylavo.crossFruit";
	public static final File DATA = new File("data/data/" + PACKAGE);
	private static long downTime;

	/**
	 * The host's set-up: the media the host must know, the app's data folder, and the stand-in
	 * for the studio's services, which the JVM's proxy setting points the app's hosts at.
	 */
	public static StudioServices setUp() throws IOException {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		DATA.mkdirs();
		return StudioServices.start();
	}

	/**
	 * A device as after installing: an empty data folder and a new process, so nothing that an
	 * earlier start fetched or saved is left.
	 */
	public static StudioServices freshInstall() throws Exception {
		File[] saved = DATA.listFiles();
		for (int i = 0; saved != null && i < saved.length; i++) {
			saved[i].delete();
		}
		newProcess();
		StudioServices services = setUp();
		services.clearRequests();
		return services;
	}

	/** A new process: PromoteLoader's single instance, and what it fetched, are gone. */
	public static void newProcess() throws Exception {
		Field loader = PromoteLoader.class.getDeclaredField("instance");
		loader.setAccessible(true);
		loader.set(null, null);
	}

	/** Starts the activity that the manifest's launcher intent names, as the launcher does. */
	@SuppressWarnings("unchecked")
	public static ActivityController<BasicGameActivity> launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(PACKAGE);
		Class<? extends BasicGameActivity> type = (Class<? extends BasicGameActivity>) Class
				.forName(intent.getComponent().getClassName());
		ActivityController<BasicGameActivity> controller = (ActivityController<BasicGameActivity>)
				(ActivityController<?>) Robolectric.buildActivity(type, intent);
		return controller.setup();
	}

	public static BasicGame game(BasicGameActivity activity) {
		return activity.currentGame;
	}

	/**
	 * Runs the current game's frames for about ms milliseconds of real time, and at least three,
	 * each updated and drawn as GameView's thread does, and returns the last frame drawn. A click
	 * acts two frames after the touch (its callback and the task that callback posts), which a
	 * frame that stalls must not cut short.
	 */
	public static Bitmap frames(BasicGameActivity activity, int ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		int frame = 0;
		BasicGame game = activity.currentGame;
		Bitmap screen = Bitmap.createBitmap(game.screenWidth, game.screenHeight,
				Bitmap.Config.ARGB_8888);
		do {
			Thread.sleep(16);
			shadowOf(Looper.getMainLooper()).idle();
			game = activity.currentGame;
			game.updateFrame();
			// drawn as GameView's thread draws: the game area centred on the screen
			Canvas canvas = new Canvas(screen);
			canvas.translate((game.screenWidth - game.gameWidth) >> 1,
					(game.screenHeight - game.gameHeight) >> 1);
			game.render(canvas);
		} while (++frame < 3 || System.currentTimeMillis() < end);
		return screen;
	}

	/** Dispatches one touch to the activity at (x, y) on the screen. */
	public static void touch(BasicGameActivity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at (x, y), then the frames that run its click. */
	public static void tap(BasicGameActivity activity, float x, float y) throws InterruptedException {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		frames(activity, 100);
	}

	/** A drag from (x1, y1) to (x2, y2) in a few moves, then the frames that follow it. */
	public static void drag(BasicGameActivity activity, float x1, float y1, float x2, float y2)
			throws InterruptedException {
		touch(activity, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++) {
			SystemClock.sleep(10);
			touch(activity, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(activity, MotionEvent.ACTION_UP, x2, y2);
		frames(activity, 100);
	}
}
