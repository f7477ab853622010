/*
 * Bitmap sprite of the BACKGROUND type, centred on its layer.
 */
package talroVel.extend;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.TransformLayer;

public final class BackgroundImageView extends BitmapView {

    public BackgroundImageView(BasicGame game,
            TransformLayer layer, int resId) {
        super(game, layer, ElfType.BACKGROUND);
        setResId(resId);

        // onDraw centres the bitmap on the sprite's position, so half the layer's width and height
        // centres the image on the layer.
        setPosition(this.layer.getWidth() / 2.0f, this.layer.getHeight() / 2.0f);
    }

}
