/*
 * Handles the in-game buttons. PlayGame gives reset code 0, which replaces the game with a new
 * PlayGame of the same level, and pause code 1, which opens the pause panel.
 */
package com.cylavo.crossFruit.game;

import talroVel.extend.IntCallback;

/**
 * 游戏进行中用来处理菜单事件的类，定义了两个菜单按钮的响应
 */
final class MenuListener extends IntCallback {

	private PlayGame game;
	
	MenuListener(PlayGame game) {
		this.game = game;
	}

	@Override
	public final void onEvent(int code) {
		switch(code) {
		case 0:
			game.replaceGame(new PlayGame(game.getActivity(), game.level));
			break;
		case 1:
			game.openPausePanel();
			break;
		}
	}
}
