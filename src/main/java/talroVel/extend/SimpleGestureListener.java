/*
 * Gesture listener that keeps every SimpleOnGestureListener default.
 */
package talroVel.extend;

import android.view.GestureDetector;

public class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

    public SimpleGestureListener() {
        super();
    }

}
