/*
 * Routes touch events to listeners kept sorted by layer-type ordinal, with equal ordinals in
 * registration order. dispatchTouch first rewrites the event's coordinates from screen space to
 * game space for the current layout, then offers it to each listener in turn and stops at the
 * first that returns true. All list access holds one lock, so registering from another thread
 * waits for a dispatch in progress.
 */
package talroVel.basic;

import android.view.MotionEvent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * 触屏事件管理器
 */
public final class TouchDispatcher {
	private Object lock = new Object();
	private BasicGame game;
	private LinkedList<TouchEntry> listeners = new LinkedList<TouchEntry>();

	public TouchDispatcher(BasicGame game) {
		this.game = game;
	}
	
  /**
   * 按层类型顺序增加一个触屏监听器
   * @param listener 触屏监听器
   * @param layerType 层类型
   */
	public final void addListener(TouchListener listener, LayerType layerType) {
		synchronized (lock) {
			ListIterator<TouchEntry> i = listeners.listIterator();
		  while (i.hasNext()) {
			  TouchEntry entry = i.next();
			  if (entry.layerType.ordinal() > layerType.ordinal()) {
        	i.previous();
        	i.add(new TouchEntry(this, listener, layerType));
        	return;
			  }
		  }
      i.add(new TouchEntry(this, listener, layerType));
	  }
  }

	/**
	 * 按顺序依次执行已注册的触屏监听器
	 * @param event 触屏事件对象
	 */
	public final boolean dispatchTouch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		if (game.getLayout() == Layout.CENTERED) {
		  // Removes the centering offset: a 1080-wide screen showing a 720-wide game shifts x left
		  // by 180. The event object itself is changed.
		  event.setLocation(x - (game.screenWidth - game.gameWidth) / 2,
		  	y - (game.screenHeight - game.gameHeight) / 2);
		} else if (game.getLayout() == Layout.TILE) {
			event.setLocation(x * game.getInverseWidthRatio(),
					y * game.getInverseHeightRatio());
		}
		synchronized (lock) {
			for (TouchEntry entry : listeners) {
				if (entry.listener.onTouchEvent(event))
					return true;
			}
		}
	  return false;
  }

	/**
	 * 删除一个触屏监听器
	 * @param listener 需要删除的触屏监听器
	 * @return 是否成功删除
	 */
	public final boolean removeListener(TouchListener listener) {
		synchronized (lock) {
    for (Iterator<TouchEntry> i = listeners.iterator(); i.hasNext();) {
	    if (i.next().listener == listener) {
	    	i.remove();
	    	return true;
	    }
    }
		}
    return false;
  }
}
