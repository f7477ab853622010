/*
 * Base activity that runs full screen without a title bar, tunes the VM heap and owns one
 * SoundManager, which it pauses, resumes and releases along with the activity lifecycle.
 */
package talroVel.basic;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import dalvik.system.VMRuntime;

public abstract class BasicActivity extends Activity {
	private SoundManager soundManager;

	public final int getScreenWidth() {
		return this.getWindowManager().getDefaultDisplay().getWidth();
	}

	public final int getScreenHeight() {
		return this.getWindowManager().getDefaultDisplay().getHeight();
	}

	public final int getDensityDpi() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.densityDpi;
	}

	public final SoundManager getSoundManager() {
		return this.soundManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// VMRuntime is a Dalvik-only API; these lines ask for a 75% heap utilization target and an
		// 8 MiB (8 * 1024 * 1024 bytes) minimum heap.
		VMRuntime.getRuntime().setTargetHeapUtilization(0.75F);
		VMRuntime.getRuntime().setMinimumHeapSize(8L * 1024L * 1024L);
		
		Window mWindow = this.getWindow();
		
		// requestWindowFeature must run before any setContentView, which is why it sits here,
		// before subclasses such as BasicGameActivity set their content after calling
		// super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mWindow.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Created last so getSoundManager returns null until onCreate has reached this point.
		this.soundManager = new SoundManager(this);
	}

	@Override
	protected void onDestroy() {
		this.soundManager.release();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		this.soundManager.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		this.soundManager.resume();
		super.onResume();
	}
}
