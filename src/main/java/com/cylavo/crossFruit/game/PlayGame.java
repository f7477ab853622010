/*
 * Playable level: a GameBase with help mode off, whose reset (0) and pause (1) buttons use
 * MenuListener. Each update checks the map. The first time the board is cleared or has no moves
 * left, it sets finished and posts WinTransition or LoseTransition to run after 4000 ms.
 * finishScene and onPause open the pause panel, but only while the level is not finished.
 */
package com.cylavo.crossFruit.game;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.TransformLayer;
import talroVel.extend.IntCallback;

/**
 * 主要的游戏界面，处理游戏运行所需的逻辑
 */
public final class PlayGame extends GameBase {
	
	/**
	 * Set once, and never cleared. It stops any further transition from being posted and stops the
	 * pause panel from opening.
	 */
	private boolean finished;
	private TransformLayer pausePanel;
	private IntCallback pauseListener = new MenuListener(this);
	
	public PlayGame(BasicGameActivity activity, int level) {
		super(activity, level, false);
        pauseButton.setCallbackArg(1, pauseListener);
        resetButton.setCallbackArg(0, pauseListener);
	}

	final synchronized void openPausePanel() {
		if (!finished) {
			// Keeps at most one live panel: a new one is created only when there is none yet or
			// the earlier one is no longer alive.
			if (pausePanel == null || !pausePanel.isAlive()) {
				pausePanel = new PauseScene(this);
				addScene(pausePanel);
			}
		}
	}
	
	@Override
	public final void onUpdate() {
		super.onUpdate();
		// The cleared check comes first, so a board that is cleared and also out of moves counts
		// as a win.
		if (map.isCleared() && !finished) {
			finished = true;
			this.postTaskDelayed(new WinTransition(this), 4000);
		}
		else if (map.hasNoMoreMoves() && !finished) {
			finished = true;
			this.postTaskDelayed(new LoseTransition(this), 4000);
		}
	}
	
	@Override
	public final void finishScene() {
		openPausePanel();
	}		
	
	@Override
	public final void onPause() {
		openPausePanel();
		super.onPause();
	}
}
