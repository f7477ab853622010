/*
 * Surface view that ties the game loop thread to the surface lifecycle. surfaceCreated starts a
 * new GameViewThread for the current game and surfaceDestroyed quits it and drops the reference,
 * so the thread exists only while there is a surface to draw on. setGame records the game for the
 * next thread and passes it to a running one. Pause, resume and destroy only change the running
 * thread's status.
 */
package talroVel.basic;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    
	private GameViewThread thread;	
	private BasicGame currentGame;
	
	protected final void onPause() {
		if(this.thread!=null){
			this.thread.pause();
		}
	}
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SurfaceHolder holder = this.getHolder();		
		// Opaque surface, so every frame must paint the whole visible area.
		holder.setFormat(PixelFormat.OPAQUE);
		holder.setKeepScreenOn(true);
		holder.addCallback(this);
	}
	/**
	 * game must not be null. The running thread is switched too, and the timer is reset so the new
	 * game's first frame has a zero delta.
	 */
	public final void setGame(BasicGame game){
		this.currentGame = game;
		if(this.thread != null){this.thread.setGame(game);}
		this.currentGame.resetTimer();
	}
	protected final void onResume() {
		if(this.thread!=null){
			this.thread.unpause();
		}
	}
	protected final void onDestroy() {
		if(this.thread != null)
			this.thread.quit();
	}
	@Override
	public synchronized void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
	}

	@Override
	public synchronized void surfaceCreated(SurfaceHolder holder) {			
		// The thread takes the game set at this moment; later changes arrive through setGame.
		this.thread=new GameViewThread(this.getHolder(),this.currentGame);
		this.thread.start();
	}

	@Override
	public synchronized void surfaceDestroyed(SurfaceHolder holder) {

		if (this.thread != null) {
			// Quit only sets a flag; the thread leaves its loop on its next pass.
			this.thread.quit();
			this.thread=null;
		}
	}
}
