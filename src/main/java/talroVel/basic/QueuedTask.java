/*
 * A runnable paired with a delay in milliseconds, which is 0 unless given, and the scheduler that
 * owns it.
 */
package talroVel.basic;

final class QueuedTask {
	private TaskScheduler taskQueue;
	Runnable task;
	int delay;
	
	public QueuedTask(TaskScheduler taskScheduler, Runnable task) {
		this.taskQueue = taskScheduler;
		this.task = task;
		this.delay = 0;
	}
	
	public QueuedTask(TaskScheduler taskScheduler, Runnable task, int delay) {
		this.taskQueue = taskScheduler;
		this.task = task;
		this.delay = delay;
	}

}
