package talroVel.extend;

import android.graphics.Canvas;
import android.view.MotionEvent;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.LayerType;
import talroVel.basic.TouchListener;
import talroVel.basic.TransformLayer;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("deprecation")
public class ElfImageView extends BitmapView implements TouchListener {

    enum Status {
        PRESSED, UNPRESSED, INVALID
    };

    protected int pressedResId;
    protected int unpressedResId;
    private int invalidResId;

    // value that callback.onEvent receives when the button is clicked
    int callbackArg;
    /**
     * True only while a press that began on this view is still held.
     */
    private AtomicBoolean touchDown = new AtomicBoolean();
    private boolean clickEnabled = true;
    private float hitScaleX = 1, hitScaleY = 1;

    private Status status = Status.UNPRESSED;

    /**
     * The default callback ignores clicks, so ClickRunnable can always call onEvent.
     */
    IntCallback callback = new NoOpCallback(this);

    /**
     * Creates image view that listens as a button.
     * 
     * @param game Target BasicGame object.
     * @param layer The layer where this view will be displayed.
     * @param type Layer type of this view.
     * @param unpressedResId Image shown when not pressed.
     * @param pressedResId Image shown when pressed.
     */
    public ElfImageView(BasicGame game,
            TransformLayer layer, LayerType type, int unpressedResId, int pressedResId) {
        this(game, layer, type, ElfType.BUTTON, unpressedResId, pressedResId);
    }

    public ElfImageView(BasicGame game,
            TransformLayer layer, LayerType type, LayerType listenerType, int unpressedResId,
            int pressedResId) {
        super(game, layer, type);

        this.pressedResId = pressedResId;
        this.unpressedResId = unpressedResId;

        game.addTouchListener(this, listenerType);
        // The initial image is replaced on the first draw, because onDraw picks the image from
        // status every time.
        if (this.pressedResId != 0) {
            setResId(this.pressedResId);
        } else {
            setResId(this.unpressedResId);
        }
    }

    public final void setCallbackArg(int callbackArg, IntCallback callback) {
        this.callbackArg = callbackArg;
        this.callback = callback;
    }

    /**
     * draw image view layer.
     */
    @Override
    public void onDraw(Canvas canvas) {
        switch (status) {
            case UNPRESSED:
                super.setResId(unpressedResId);
                break;
            case PRESSED:
                super.setResId(pressedResId);
                break;
            case INVALID:
                super.setResId(invalidResId);
        }
        // The image is chosen on every draw, so swapResIds and subclass changes show without a
        // separate refresh.
        super.onDraw(canvas);
    }

    /**
     * @param callback callback listener.
     */
    public final void setCallback(IntCallback callback) {
        this.callback = callback;
    }

    public final void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    protected void onClick() {
        // override this if any custom operations need to be run at click time
        // BEFORE registered ClickListener
    }

    @Override
    public final void onDestroy() {
        game.removeTouchListener(this);
    }

    /**
     * The swap shows on the next draw.
     */
    public final void swapResIds() {
        int temp = pressedResId;
        pressedResId = unpressedResId;
        unpressedResId = temp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // consume the event only if it hits the button
        boolean consume = false;

        // A view in the INVALID state ignores touches and lets them pass through.
        if (status == Status.INVALID) return consume;

        float x = event.getX(), y = event.getY();

        if (!touchDown.get()) {
            // The hit test uses layer-local coordinates. A hitScale of 1 means exactly the bitmap
            // bounds.
            if (containsPoint(this.layer.toLocalX(x, y), this.layer.toLocalY(x, y), hitScaleX,
                    hitScaleY)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDown.set(true);
                    status = Status.PRESSED;
                }
                // Any event over the button is consumed, not just ACTION_DOWN.
                consume = true;
            }
        }
        // touch is down
        else {
            if (containsPoint(this.layer.toLocalX(x, y), this.layer.toLocalY(x, y), hitScaleX,
                    hitScaleY)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchDown.set(false);
                    status = Status.UNPRESSED;
                    // With clicks disabled, the press still shows and ends but nothing fires.
                    if (clickEnabled) {
                        onClick();
                        // onClick runs right away. The callback runs later through the game's task
                        // queue.
                        game.postTask(new ClickRunnable(this));
                    }

                }
                consume = true;
            } else {
                // touch moved off the button
                touchDown.set(false);
                status = Status.UNPRESSED;
            }
        }

        return consume;
    }
}
