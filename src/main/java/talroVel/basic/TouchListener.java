package talroVel.basic;

import android.view.MotionEvent;

/**
 * Touch callback. BasicGame registers listeners per layer through addTouchListener.
 */
public interface TouchListener {

	public boolean onTouchEvent(MotionEvent event);
	
}
