/*
 * Drawer that hands each draw call to the render method of the game reachable from its thread.
 */
package talroVel.basic;

import android.graphics.Canvas;

/**
 * 把绘制转交给游戏对象
 */
final class GameViewDrawer implements Drawer {
	private GameViewThread thread;

	GameViewDrawer(GameViewThread thread) {
		this.thread = thread;
	}
	
	@Override
	public final void draw(Canvas canvas) {
		thread.game.render(canvas);
	}
}
