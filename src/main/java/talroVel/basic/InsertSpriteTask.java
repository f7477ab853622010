package talroVel.basic;

/**
 * When run, passes the stored layer and sprite to Layer.insertSprite.
 */
final class InsertSpriteTask implements Runnable {
	
	private Layer layer;
	private final Sprite sprite;
	
	InsertSpriteTask(Layer layer, Sprite sprite) {
		this.layer = layer;
		this.sprite = sprite;
	}

	@Override
	public final void run() {
		Layer.insertSprite(this.layer, this.sprite);
	}
}
