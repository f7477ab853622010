package talroVel.basic;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app as Android does under Robolectric, runs its frames for a
 * moment, draws the screen into target/screen.png and prints which screen is showing. Drawing
 * needs Robolectric's NATIVE graphics, which on Linux exist only for x86_64.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		HostDevice.setUp();
		BasicGameActivity activity = HostDevice.launch().get();
		Bitmap screen = HostDevice.frames(activity, 1500);
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing: " + HostDevice.game(activity).getClass().getSimpleName()
				+ " (drawn to target/screen.png)");
	}
}
