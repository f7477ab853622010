/*
 * Game-sized BACKGROUND layer whose isAlive always returns true.
 */
package talroVel.basic;

public final class BackgroundLayer extends TransformLayer {

	public BackgroundLayer(BasicGame game) {
		super(game, ElfType.BACKGROUND, game.gameWidth, game.gameHeight);
	}

	@Override
	public final boolean isAlive() {
		return true;
	}

}
