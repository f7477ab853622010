package com.cylavo.crossFruit.game;

import talroVel.extend.IntCallback;

/**
 * 暂停游戏时菜单按钮的事件处理器
 */
final class PauseMenuListener extends IntCallback {

	private PauseScene owner;
	
	PauseMenuListener(PauseScene owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onEvent(int code) {
		switch(code) {
		//继续按钮
		case 0:
			owner.close();
			break;
		//退出按钮
		case 1:
			owner.game.popGame();
			break;
		case 2:
			// Code 2 comes from the help button and opens HelpScene on top of the pause panel.
			owner.game.pushGame(new HelpScene(
					owner.game.getActivity()));
			break;
		}
	}
};
