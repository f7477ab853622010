package talroVel.basic;

/**
 * Does nothing when run. The sprite reference is only stored.
 */
final class EmptyTask implements Runnable {
	
	private Sprite taskRef;

	EmptyTask(Sprite task) {
		this.taskRef = task;
	}

	@Override
	public final void run() {
	}
}
