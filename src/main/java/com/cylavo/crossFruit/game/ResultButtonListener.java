/*
 * Receives result-screen clicks and posts an ActionRunner with the click code, so the action runs
 * as a game task.
 */
package com.cylavo.crossFruit.game;

import talroVel.extend.IntCallback;

/**
 * 胜利失败结果显示界面的菜单项事件处理器
 */
final class ResultButtonListener extends IntCallback {

	final ResultScene owner;
	
	ResultButtonListener(ResultScene owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onEvent(int code) {
		owner.game.postTask(new ActionRunner(this, code));
	}
}
