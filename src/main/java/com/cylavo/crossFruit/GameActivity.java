/*
 * Android activity that hosts the game. It starts on MenuScreen and loads the scale, promotion
 * list, saved level progress and audio. It also adds a top banner ad, reports the install and asks
 * the launcher for a shortcut. Level progress lives in the static levelData field, which screens
 * read directly and onPause writes back through SaveStore.
 */
package com.cylavo.crossFruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.admob.android.ads.AdView;
import com.cylavo.crossFruit.screen.MenuScreen;

import talroVel.basic.BasicGameActivity;
import talroVel.basic.SaveStore;
import talroVel.module.promote.PromoteLoader;
import talroVel.module.statistics.AppInstallReporter;

public class GameActivity extends BasicGameActivity {
	/**
	 * Read directly by the level select tiles; it is set in onLoad and written out on every pause.
	 */
	public static LevelData levelData;
	/**
	 * Preloaded in onLoad; includes the button sound that the Click view classes play on every
	 * click.
	 */
	private int[] soundIds = { R.raw.button, R.raw.eat, R.raw.pickupfruit,
			R.raw.win, R.raw.lost };

	@Override
	protected final void onInit() {
		currentGame = new MenuScreen(this);
	}

	@Override
	protected final void onLoad() {
		PositionConfig.updateScale(this);

		// 预先载入推广列表
		PromoteLoader.prefetch(this);

		levelData = (LevelData) SaveStore.load(this, LevelData.class);

		getSoundManager().loadMusic("background.mp3");// 设置背景音乐
		getSoundManager().loadSounds(soundIds); // 预先载入声音
	}

	// 以下是广告部分
	private final boolean showAds = true;// 改成false如果不加广告
	private AdView adView; // 广告布局
	private RelativeLayout.LayoutParams adParams; // 布局参数

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// When showAds is false no ad view is added and adView stays null.
		if (showAds) {
			adParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adView = new AdView(this);
			adView.setLayoutParams(adParams);
			adView.setGravity(Gravity.CENTER);
			this.rootLayout.addView(adView);

			adView.a();
		}

		PromoteLoader.getInstance(this).getAppInfo();
		AppInstallReporter.reportInstall(this);

		// 添加快捷方式
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		// 快捷方式的标题
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, this.getTitle());
		// 是否允许重复创建
		shortcut.putExtra("duplicate", false);
		// 要启动的程序的Activity
		Intent launch = new Intent(this, this.getClass());
		launch.setAction(getPackageName());
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		// 快捷方式的图标
		Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(
				this, R.drawable.icon);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
		sendBroadcast(shortcut);
	}
	@Override
	public void onPause() {

		// 保存用户数据
		SaveStore.save(this, levelData);
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}
}
