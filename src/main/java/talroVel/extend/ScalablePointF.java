/*
 * Float point with y set to 0. It registers itself with ScaleManager and scales only on the first
 * call.
 */
package talroVel.extend;

import android.graphics.PointF;

public final class ScalablePointF extends PointF implements Scalable {

	private boolean scaled;
	
	public ScalablePointF(float x) {
		super(x,0.0f);
		ScaleManager.list.addLast(this);
	}

	public final void scale(float sx, float sy) {
		if(!this.scaled) {
			this.scaled = true;
			this.x *= sx;
			this.y *= sy;
		}
	}
}
