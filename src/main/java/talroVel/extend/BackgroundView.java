/*
 * Background sprite that fills the whole canvas with a single colour held in its paint.
 */
package talroVel.extend;

import android.graphics.Canvas;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;

public final class BackgroundView extends Sprite {

    public BackgroundView(BasicGame game,
            TransformLayer layer, int color) {
        super(game, layer, ElfType.BACKGROUND);
        super.setColor(color);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // drawPaint ignores the sprite's position and fills the canvas clip.
        canvas.drawPaint(paint);
    }
}
