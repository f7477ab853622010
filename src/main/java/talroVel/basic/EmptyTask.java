/*
 * Runnable whose run does nothing; it only keeps the sprite it was given.
 */
package talroVel.basic;

final class EmptyTask implements Runnable {
	
	private Sprite sprite;

	EmptyTask(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public final void run() {
	}
}
