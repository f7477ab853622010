/*
 * Holds the game's TransformLayers sorted by layer index and drives their per-frame update, late
 * update and draw in list order, so lower indexes are drawn first. addLayer does not touch the
 * list directly; it posts an InsertTask, which calls insertLayer when the game's task queue runs
 * it. Pausing stops only updateLayers; drawing and lateUpdate continue.
 */
package talroVel.basic;

import android.graphics.Canvas;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * 层管理器
 */
public final class LayerManager {
	/** 层管理器所管理的游戏 */
	private BasicGame game;
	/** 所有活跃的渲染层 */
	LinkedList<TransformLayer> layers = new LinkedList<TransformLayer>();
	/** 是否被暂停 */
	private boolean paused;

	protected LayerManager(BasicGame game) {
		this.game = game;
	  }
	
	/**
	 * 将层对象插入到层序列中合适的位置，保证层序列是按顺序排列的
	 * @param manager 管理器对象
	 * @param layer 层对象
	 */
	static void insertLayer(LayerManager manager, TransformLayer layer) {
		ListIterator<TransformLayer> i = manager.layers.listIterator();
		while (i.hasNext()) {
			TransformLayer next = i.next();
			// Strict greater-than places a new layer after existing layers of the same index, e.g.
			// indexes 0,2,2 plus another 2 gives 0,2,2,2 with the newcomer last.
			if (next.getLayerIndex() > layer.getLayerIndex()) {
				i.previous();
				i.add(layer);
				return;
			}
		}
		i.add(layer);
	}
	
	/**
	 * 增加一个新的渲染层
	 * @param layer 渲染层
	 */
	protected final void appendLayer(TransformLayer layer) {
		// Adds at the end without checking the index order.
		layers.add(layer);
	}

	/**
	 * 将渲染层逐一更新，如果有个别渲染层终止其下所有精灵一并删除
	 */
	protected final void updateLayers() {
		if (!paused) {
			for (Iterator<TransformLayer> i = layers.iterator(); i.hasNext();) {
				TransformLayer layer = i.next();
				layer.update();
				if (!layer.isAlive()) {
					layer.destroyAll();
					i.remove();
				}
			}
		}
	}

	/**
	 * 逐一执行各渲染层的帧后更新
	 */
	protected final void lateUpdate() {
		for (TransformLayer layer : layers) {
			layer.lateUpdate();
		}
	}
	
	/**
	 * 逐一绘制各个渲染层
	 * @param canvas 画布
	 */
	protected final void draw(Canvas canvas) {
		for (TransformLayer layer : layers) {
			layer.draw(canvas);
		}
	}
	
	/**
	 * 在层管理器中增加一个渲染层
	 * @param layer 待添加的层
	 */
	public final void addLayer(TransformLayer layer) {
		game.postTask(new InsertTask(this, layer));
	}

	/**
	 * 挂起层管理器
	 */
	public final void pause() {
		paused = true;
	}
	
	/**
	 * 恢复层管理器
	 */
	public final void resume() {
		paused = false;
	}
}
