/*
 * Runs one result-screen button action as a posted task. ResultButtonListener wraps each click
 * code in an ActionRunner, and run switches on that code to open the store page, leave the game,
 * or replace the game with a new PlayGame.
 */
package com.cylavo.crossFruit.game;

import android.content.Intent;
import android.net.Uri;

import talroVel.basic.BasicGame;

/**
 * 运行按钮动作的任务，各条目分别定义了三个按钮的动作，包括了评论、退出和下一关/重新开始
 */
final class ActionRunner implements Runnable {

	private ResultButtonListener owner;
	/**
	 * Click code set by ResultScene: 0 rate, 1 menu, 2 next, 3 retry. Any other value falls
	 * through the switch and does nothing.
	 */
	private final int action;
	
	ActionRunner(ResultButtonListener owner, int action) {
		this.owner = owner;
		this.action = action;
	}
	
	@Override
	public final void run() {
		switch (action) {
		case 0:
			//rate button
			BasicGame game = owner.owner.game;
    		Uri uri = Uri.parse("market://details?id=" + game.getActivity().getPackageName());
    		Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
    		game.getActivity().startActivity(intent);  			
			break;
		case 1:
			//menu button
			owner.owner.game.popGame();
			break;
		case 2:
			//next button
			owner.owner.game.replaceGame(new PlayGame(owner.owner.game.getActivity(), ((PlayGame)owner.owner.game).level + 1));
			break;
		case 3:
			//retry button
			owner.owner.game.replaceGame(new PlayGame(owner.owner.game.getActivity(), ((PlayGame)owner.owner.game).level));
		}
	}
}
