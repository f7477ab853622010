package talroVel.extend;

import android.graphics.Canvas;

import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;

public class SwitchImageView extends ElfImageView {

    private int firstResId;
    private int secondResId;

    /**
     * Creates the sound on/off toggle view.
     * 
     * @param game Target BasicGame object.
     * @param layer The layer where this view will be displayed.
     * @param type Layer type of this view.
     * @param listenerType Type under which the view receives touches.
     * @param x Position x.
     * @param y Position y.
     */
    public SwitchImageView(BasicGame game,
            TransformLayer layer, LayerType type, LayerType listenerType, float x, float y) {
        super(game, layer, type, listenerType, R.drawable.yinjiao1, R.drawable.yinjiao2);
        this.setPosition(x, y);

        this.firstResId = R.drawable.yinjiao1;
        this.secondResId = R.drawable.yinjiao2;

        // Starts with the image pair swapped when sound is on. onDraw reassigns both images on
        // every draw anyway.
        if(!game.getSoundPlayer().isSilent()) swapResIds();
        setCallback(new SoundToggleListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // The image pair follows the current sound state each frame, so the icon updates after the
        // toggle without further calls. With sound off, the first image is the unpressed one.
        if(game.getSoundPlayer().isSilent()) {
            this.unpressedResId = firstResId;
            this.pressedResId = secondResId;
        }
        else {
            this.unpressedResId = secondResId;
            this.pressedResId = firstResId;
        }

        super.onDraw(canvas);
    }
}
