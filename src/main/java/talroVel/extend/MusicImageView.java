package talroVel.extend;

import android.graphics.Canvas;

import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.LayerType;
import talroVel.basic.TransformLayer;

public class MusicImageView extends ElfImageView {

    /**
     * Field initializers run after the super constructor, which is why it receives the drawable
     * ids directly.
     */
    private int firstResId = R.drawable.yinyue1;
    private int secondResId = R.drawable.yinyue2;

    /**
     * Creates the music on/off toggle view.
     * 
     * @param game Target BasicGame object.
     * @param layer The layer where this view will be displayed.
     * @param type Layer type of this view.
     * @param listenerType Type under which the view receives touches.
     * @param x Position x.
     * @param y Position y.
     */
    public MusicImageView(BasicGame game,
            TransformLayer layer, LayerType type, LayerType listenerType, float x, float y) {
        super(game, layer, type, listenerType, R.drawable.yinyue1, R.drawable.yinyue2);
        this.setPosition(x, y);

        setCallback(new MusicToggleListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // The image pair follows the current music state each frame, so the icon updates after the
        // toggle. With music off, the first image is the unpressed one.
        if(game.getSoundPlayer().isMuted()) {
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
