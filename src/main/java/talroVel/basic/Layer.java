package talroVel.basic;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * 渲染层
 */
public class Layer {
	/** 表明层目前是否活跃 */
	private boolean active = true;
	/** 层所属于的游戏对象 */
	private BasicGame game;
	/** 层的类型 */
	private LayerType layerType;
	/** 层下属的所有精灵 */
	LinkedList<Sprite> sprites = new LinkedList<Sprite>();
	
	/**
	 * 创建新的渲染层
	 * @param game 层所属的游戏对象
	 * @param layerType 层的类型
	 */
	public Layer(BasicGame game, LayerType layerType) {
		this.game = game;
		this.layerType = layerType;
	}
	
	/**
	 * 按渲染层序号把精灵插入到精灵序列中合适的位置
	 * @param layer 目标层
	 * @param sprite 待插入的精灵
	 */
	static void insertSprite(Layer layer, Sprite sprite) {
		// The sprite is inserted before the first sprite with a larger index, so after all equal
		// ones. Higher indexes draw later and land on top.
		ListIterator<Sprite> i = layer.sprites.listIterator();
		while (i.hasNext()) {
			if (i.next().getLayerIndex() > sprite.getLayerIndex()) {
				i.previous();
				i.add(sprite);
				return;
			}
		}
		i.add(sprite);
	}
	
	/**
	 * 被引擎帧绘制时所调用的回调函数，递归实现所有精灵的绘制
	 * @param canvas 作画工具
	 */
	protected void draw(Canvas canvas) {
		for (Sprite s : sprites) {
			s.draw(canvas);
		}
	}
	
	/**
	 * 在层下增加精灵
	 * @param sprite 待添加的精灵
	 */
	public void addSprite(Sprite sprite) {
	  // Adding goes through the game's task queue rather than changing sprites directly.
	  game.postTask(new InsertSpriteTask(this, sprite));
	}
	
	/**
	 * 终结该层，将其下面的所有精灵也一同终结
	 */
	public final void stop() {
		active = false;
	}
	
	/**
	 * 返回层是否活跃且其下还有精灵
	 * @return 是否还活着
	 */
	public boolean isAlive() {
		// A stopped layer or one without sprites counts as dead. The manager then destroys it and
		// drops it.
		return (active && !sprites.isEmpty());
	}
	
	/**
	 * 在帧更新时，层内所有精灵的属性一并更新
	 */
	protected void update() {
		for (Iterator<Sprite> i = sprites.iterator(); i.hasNext(); ) {
			Sprite sprite = i.next();
			sprite.update();
			// A dead sprite gets onDestroy once and is removed through the iterator, so the loop
			// continues.
			if (!sprite.isAlive()) {
				sprite.onDestroy();
				i.remove();
			}
		}
	}
	
	/**
	 * 在帧更新完毕后执行
	 */
	protected void lateUpdate() {
	}
	
	/**
	 * 在层被销毁时调用
	 */
	protected void destroyAll() {
		// This calls onDestroy on each sprite but leaves the list unchanged.
		for (Sprite s : sprites) {
			s.onDestroy();
		}
	}
	
	/**
	 * 返回层在所有渲染层中的序号
	 * @return 目前层的序号
	 */
	protected final int getLayerIndex() {
		return layerType.ordinal();
	}
}
