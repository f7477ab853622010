package com.cylavo.crossFruit.screen;

import android.content.Context;
import android.content.Intent;

import com.cylavo.crossFruit.game.HelpScene;

import talroVel.extend.IntCallback;
import talroVel.module.more.MoreActivity;

/**
 * Menu button callback keyed by the argument each button registers: 0 pushes the level select
 * screen, 2 pushes HelpScene, and 1 starts MoreActivity as a separate activity; any other value
 * does nothing.
 */
final class MenuClickListener extends IntCallback {
	private MenuScreen menu;

	MenuClickListener(MenuScreen menu) {
		super();
		this.menu = menu;
	}

	@Override
	public final void onEvent(int buttonPressed) {
		switch (buttonPressed) {
		case 0: // play
			menu.pushGame(new LevelSelectScreen(menu.getActivity()));
			break;
		case 2: // help
			menu.pushGame(new HelpScene(menu.getActivity()));
			break;

		case 1: // more games
			Context context = menu.getActivity();

			Intent i = new Intent(context, MoreActivity.class);
			context.startActivity(i);
			break;
		}
	}
}
