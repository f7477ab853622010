/*
 * Sprite that draws one cached bitmap centred on its position. setResId records the bitmap's size,
 * which both onDraw and containsPoint use, so the two stay consistent.
 */
package talroVel.extend;

import android.graphics.Canvas;

import talroVel.basic.BasicGame;
import talroVel.basic.BitmapCache;
import talroVel.basic.LayerType;
import talroVel.basic.Sprite;
import talroVel.basic.TransformLayer;

public class BitmapView extends Sprite {

    /**
     * A resId of 0 means no image. Nothing is drawn, and the recorded size keeps its previous
     * values.
     */
    private int resId;
    private int bitmapWidth;
    private int bitmapHeight;

    public BitmapView(BasicGame game, TransformLayer layer, LayerType type) {
        super(game, layer, type);
    }

    public BitmapView(BasicGame game,
            TransformLayer layer, LayerType type, float x0, float y0, int resId) {
        this(game, layer, type);
        this.setPosition(x0, y0);
        this.setResId(resId);
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
    }

    public final void setResId(int resId) {
        this.resId = resId;
        // Skipping 0 avoids a cache lookup for a missing image.
        if(resId != 0) {
            this.bitmapWidth = BitmapCache.getBitmap(game, resId).getWidth();
            this.bitmapHeight = BitmapCache.getBitmap(game, resId).getHeight();
        }
    }

    /**
     * draw image view layer.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Integer halving of the bitmap size sets the top-left corner; a width of 101 gives an
        // offset of 50.
        if(resId != 0) canvas.drawBitmap(BitmapCache.getBitmap(game, resId), this.getX()
                - bitmapWidth / 2, this.getY() - bitmapHeight / 2, paint);
    }

    /**
     * Moves the point into the sprite's unscaled local frame, then tests it against the bitmap
     * rectangle scaled by the hit factors. For example, width 100 with hitScaleX 1.2 accepts -60
     * <= x <= 60, edges included.
     */
    public final boolean containsPoint(float x, float y, float hitScaleX, float hitScaleY) {
        x -= getX();
        y -= getY();

        x /= getScaleX();
        y /= getScaleY();

        return !(x > (bitmapWidth * hitScaleX) / 2
                || x < -(bitmapWidth * hitScaleX) / 2
                || y > (bitmapHeight * hitScaleY) / 2 || y < -(bitmapHeight * hitScaleY) / 2);
    }
}
