/*
 * Game loop thread: until quit, it paces frames in FIXED mode, then while running advances the
 * current game and draws it into the visible part of the surface. status is volatile because
 * pause, unpause and quit are called from other threads while run reads it on every pass.
 */
package talroVel.basic;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public final class GameViewThread extends Thread {  

    private volatile Status status = Status.Run;
    BasicGame game;
    private SurfaceHolder surfaceHolder;	
	private long lastFrameTime;
	private Drawer renderer = new GameViewDrawer(this);
	
    public GameViewThread(SurfaceHolder surfaceHolder,BasicGame game){
        this.game=game;
        this.surfaceHolder=surfaceHolder;
    }
	public final void pause() {
		this.status = Status.Pause;
	}
	public final void setGame(BasicGame game) {
		this.game = game;
	}
	public final void unpause() {
		this.status = Status.Run;
	}
	public final void quit() {
		this.status = Status.Quit;
	}
	@Override
	public final void run(){
		try {
			while (this.status != Status.Quit) {
				switch(game.getFrameMode()){
				case FIXED:
					long currentTime = System.currentTimeMillis();
					// In FIXED mode the thread sleeps off the rest of the step, for example 20 ms
					// since the last frame with a 50 ms delta sleeps 30 ms.
					if (currentTime - this.lastFrameTime < game
							.getFrameDelta()) {
						Thread.sleep(game.getFrameDelta() - (currentTime - this.lastFrameTime));
						this.lastFrameTime = System.currentTimeMillis();
					} else {
						this.lastFrameTime = currentTime;
					}
					break;
				default:
					break;
				}
				// While paused the loop keeps turning but neither updates nor draws.
				switch(this.status){
				case Pause:
					break;
				case Run:					
					game.updateFrame();
					Rect visible = game.getVisibleRect();
					if (visible != null) {
						Canvas canvas = null;
						try {
							// Only the visible rectangle is locked, so drawing outside it is
							// clipped.
							canvas = this.surfaceHolder.lockCanvas(visible);
							synchronized (surfaceHolder) {
								if (canvas != null) {
									switch (game.getLayout()) {
									case CENTERED:
										int width = game.screenWidth
												- game.gameWidth;
										int height = game.screenHeight
												- game.gameHeight;
										width >>= 1;
										height >>= 1;
										// Shifts the origin by half the margins, so game
										// coordinate (0, 0) lands at the visible rectangle's
										// top-left, for example (160, 80) for a 480x320 game on a
										// 800x480 screen.
										canvas.translate(width, height);
										break;
									case TILE:
										// Stretches game coordinates to the full screen, for
										// example 800 / 480 = 1.667 across and 480 / 320 = 1.5
										// down.
										canvas.scale(
												(float) game.screenWidth
														/ game.gameWidth,
												(float) game.screenHeight
														/ game.gameHeight);
										break;
									}
									this.renderer.draw(canvas);
								}
							}
						}
						finally {
							// Posting in finally gives the canvas back even when update or draw
							// throws.
							if(canvas != null)this.surfaceHolder.unlockCanvasAndPost(canvas);
						}
					}
					break;
				case Quit:
					return;
				default:
					break;
				}
				
			}
		} catch (InterruptedException e) {
			// An interrupted sleep ends the thread.
			e.printStackTrace();
		}
	}
}
