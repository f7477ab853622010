package talroVel.extend;

import android.graphics.Point;

public final class ScalablePoint extends Point implements Scalable {

	private boolean scaled;
	
	/**
	 * Creates new ScalablePoint object.
	 */
	public ScalablePoint() {
		super(8,8);
		ScaleManager.list.addLast(this);
		// Marked as already scaled, so the default 8,8 is never changed by scaleAll.
		this.scaled = true;
	}
	
	/**
	 * Creates new ScalablePoint object.
	 * @param x Range coordinate.
	 * @param y Range coordinate.
	 */
	public ScalablePoint(int x, int y) {
		super(x,y);
		ScaleManager.list.addLast(this);
	}

	/**
	 * Scale cordinates.
	 */
	public final void scale(float sx, float sy) {
		if(!this.scaled) {
			this.scaled = true;
			// The int cast truncates. For example, 7 * 2/3 = 4.67 becomes 4.
			this.x = (int) (this.x * sx);
			this.y = (int) (this.y * sy);
		}
	}
}
