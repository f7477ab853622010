package talroVel.basic;

/**
 * When run, passes the stored layer and sprite to Layer.insertSprite.
 */
final class LevelTask implements Runnable {
	
	private Layer levelRef;
	private final Sprite taskRef;
	
	LevelTask(Layer level, Sprite task) {
		this.levelRef = level;
		this.taskRef = task;
	}

	@Override
	public final void run() {
		Layer.insertSprite(this.levelRef, this.taskRef);
	}
}
