/*
 * Interface for objects that paint a frame onto a Canvas.
 */
package talroVel.basic;

import android.graphics.Canvas;

/**
 * 绘制接口
 */
interface Drawer {
  void draw(Canvas canvas);
}
