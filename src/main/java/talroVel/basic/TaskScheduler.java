/*
 * Defers Runnables to the frame loop: postTask and postDelayedTask may be called from any thread
 * and only append to pendingTasks under the lock, while update moves them into activeTasks and
 * runs each task whose delay has run out, in posting order.
 */
package talroVel.basic;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 任务调度器
 */
public final class TaskScheduler {
	private BasicGame game;
	private Object lock = new Object();
	private LinkedList<QueuedTask> activeTasks = new LinkedList<QueuedTask>();
	private LinkedList<QueuedTask> pendingTasks = new LinkedList<QueuedTask>();

	public TaskScheduler(BasicGame game) {
		this.game = game;
	  }

	/**
	 * 帧更新时同时更新任务序列
	 */
	protected final void update() {
		synchronized (lock) {
			for (QueuedTask task : pendingTasks) {
				activeTasks.addLast(task);
			}
			pendingTasks.clear();
		}
		for (Iterator<QueuedTask> i = activeTasks.iterator(); i.hasNext();) {
			QueuedTask queuedTask = i.next();
			// Delay counts down by the frame delta on each update; 50 with a steady delta of 16
			// becomes 34, 18, 2, -14, and the task runs on the fifth update.
			if (queuedTask.delay > 0) {
				queuedTask.delay -= game.getFrameDelta();
			} else {
				queuedTask.task.run();
				i.remove();
			}
		}
	}

	/**
	 * 加入新任务
	 * @param task 待加入的任务
	 */
	protected final void postTask(Runnable task) {
		QueuedTask queuedTask = new QueuedTask(this, task);
		synchronized (lock) {
			pendingTasks.addLast(queuedTask);
		}
	}

	/**
	 * 加入新任务，但加入后短时间不执行
	 * @param task 待加入的任务
	 * @param delay 停顿的时间
	 */
	protected final void postDelayedTask(Runnable task, int delay) {
		QueuedTask queuedTask = new QueuedTask(this, task, delay);
		synchronized (lock) {
			pendingTasks.addLast(queuedTask);
		}
	}
}
