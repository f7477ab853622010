/*
 * Activity that hosts a GameView and a stack of BasicGame screens. onCreate needs onLoad and
 * onInit to set currentGame before the view is created, since setGame uses it at once. pushGame
 * stacks the current game, replaceGame drops it, and popGame restores the last stacked one or
 * finishes the activity when none remain; each change is passed to the view under one lock. Back
 * presses and touches are forwarded to whichever game is current.
 */
package talroVel.basic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.LinkedList;

public abstract class BasicGameActivity extends BasicActivity {	
	private GameView gameView;	
	protected BasicGame currentGame;
	protected RelativeLayout rootLayout;

	private LinkedList<BasicGame> gameStack = new LinkedList<BasicGame>();
	private Object lock = new Object();

	protected final void pushGame(BasicGame newGame) {
		synchronized (this.lock) {
			// The current game is kept at the end of the stack so popGame can return to it.
			this.gameStack.addLast(this.currentGame);
			this.currentGame = newGame;
			this.gameView.setGame(this.currentGame);
		}
	}
	
	protected final void replaceGame(BasicGame newGame) {
		synchronized (this.lock) {
			// The old game is not stacked, so popGame goes back past it to whatever was pushed
			// before.
			this.currentGame = newGame;
			this.gameView.setGame(this.currentGame);
		}
	}
	

	public final void popGame() {
		synchronized (this.lock) {
			if (this.gameStack.isEmpty()) {
				this.finish();
			} else {
				this.currentGame = this.gameStack.getLast();
				this.gameStack.removeLast();
				this.gameView.setGame(this.currentGame);
			}
		}
	}

	/**
	 * Override this method to instantiate any objects that will be used
	 * by the game instance.
	 */
	protected abstract void onLoad();
	protected abstract void onInit();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		this.rootLayout = new RelativeLayout(this);
		this.setContentView(rootLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.onLoad();
		this.onInit();
		// The view is created only after onInit, because setGame resets the current game's timer
		// and needs a game.
		this.gameView = new GameView(this,null);
		this.gameView.setGame(this.currentGame);
		this.rootLayout.addView(this.gameView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

	}

	@Override
	protected void onDestroy() {
		if (this.gameView != null){
			this.gameView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a press counts; auto-repeats fall through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// The exit is queued on the game's task queue, so finishScene runs during updateFrame
			// on the game loop thread rather than from this key handler.
			this.currentGame.postTask(new ExitTask(this));
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		
		// The view is checked for null because onCreate may fail before it is created.
		if (this.gameView != null){
			this.gameView.onPause();
		}
		
		if (this.currentGame != null){
			this.currentGame.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (this.gameView != null){
			this.gameView.onResume();
		}
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return this.currentGame.onTouchEvent(event);
    }
	
}
