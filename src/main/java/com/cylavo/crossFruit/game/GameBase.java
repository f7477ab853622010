/*
 * Builds the scene that every level shares. It seeds the random generator from the level and adds
 * the background and the dragon to the background layer. It then adds a MapFrame scene that holds
 * the board logic, and a CounterLabel bound to that map. Outside help mode it also adds the level
 * number and the pause and reset buttons. In help mode those buttons stay null, so a subclass that
 * wires them, as PlayGame does, must pass helpMode false.
 */
package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.ClickImageView;
import com.cylavo.crossFruit.PositionConfig;
import com.cylavo.crossFruit.R;

import talroVel.basic.BasicGame;
import talroVel.basic.BasicGameActivity;
import talroVel.basic.ElfType;
import talroVel.extend.ElfImageView;
import talroVel.extend.RandomUtil;

/**
 * 游戏主类，处理底层游戏逻辑
 */
public abstract class GameBase extends BasicGame {

	/**
	 * The package-private map, dragon and level are read by other classes: FruitFlyer uses dragon,
	 * PathMover drives map, and MenuListener and ActionRunner read level.
	 */
	MapFrame map;
	Dragon dragon;
	int level;
    private BackgroundSprite background;
    /**
     * Both buttons are null in help mode. PlayGame assigns their callback codes.
     */
    protected ElfImageView pauseButton;
    protected ElfImageView resetButton;

	public GameBase(BasicGameActivity activity, int level, boolean helpMode) {
		super(activity,
			  //设定游戏的屏幕宽度
			  PositionConfig.screenSize.x,
			  //设定游戏的屏幕高度
			  PositionConfig.screenSize.y);
		//初始化游戏随机数发生器所使用的种子
		RandomUtil.reseed(level * level); 
		//记录当前关卡
		this.level = level;
		//创建游戏主界面，显示游戏背景
		background = new BackgroundSprite(this, getBackgroundLayer(),
				ElfType.BACKGROUND);
		// The background is added before the dragon, so the dragon comes after it in the background
		// layer.
		addToBackground(background);
		//创建游戏主界面，显示恐龙
		dragon = new Dragon(this, getBackgroundLayer(), ElfType.MEDIUM_SHOT, level);
		addToBackground(dragon);
		//创建游戏的地图来处理游戏逻辑
		map = new MapFrame(this, level, helpMode);
		// The map is added as a scene of its own, not as a sprite. CounterLabel and PathMover read
		// it later.
		addScene(map);
		//创建与地图关联的显示元素
		addToForeground(new CounterLabel(this, getForegroundLayer(), 
				ElfType.MEDIUM_SHOT, map));
		if (!helpMode) {
			//创建游戏主界面，显示当前关卡
			addToForeground(new LevelNumberView(this, getForegroundLayer(), 
					ElfType.MEDIUM_SHOT, level));
			//创建暂停按钮
			pauseButton = new ClickImageView(this, getForegroundLayer(),
					ElfType.BACKGROUND, R.drawable.pause01, R.drawable.pause02);
			pauseButton.setPosition(PositionConfig.pauseButtonPos);
			getForegroundLayer().addSprite(pauseButton);
			//创建重新开始本关按钮
			resetButton = new ClickImageView(this, getForegroundLayer(),
					ElfType.BACKGROUND, R.drawable.reset00, R.drawable.reset01);
			resetButton.setPosition(PositionConfig.resetButtonPos);
			getForegroundLayer().addSprite(resetButton);
		}
	}
}
