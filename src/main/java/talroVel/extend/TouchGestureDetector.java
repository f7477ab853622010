package talroVel.extend;

import android.view.GestureDetector;

import talroVel.basic.TouchListener;

/**
 * Adds no code of its own. It lets a GestureDetector be used where a TouchListener is expected.
 */
public final class TouchGestureDetector extends GestureDetector implements TouchListener {

    /**
     * Creates a new TouchGesture object. {@see GestureDetector}
     * 
     * @param listener SimpleGestureListener object set by user.
     */
    public TouchGestureDetector(OnGestureListener listener) {
        super(listener);
    }
}
