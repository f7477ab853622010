package talroVel.extend;

/**
 * A touch in layer coordinates. action takes MotionEvent's action codes.
 */
public final class TouchEvent {

    private final float x;
    private final float y;
    private final int action;

    public TouchEvent(float x, float y, int action) {
        this.x = x;
        this.y = y;
        this.action = action;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final int getAction() {
        return action;
    }
}
