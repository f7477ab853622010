package talroVel.basic;

/**
 * 前景层
 */
public final class ForegroundLayer extends TransformLayer {
	/**
	 * 创建一个新的前景层
	 * @param game 游戏对象
	 */
	public ForegroundLayer(BasicGame game) {
	  super(game, ElfType.FOREGROUND, game.gameWidth, game.gameHeight);
	}
	
	/**
	 * 判断该图层是否还活着
	 * @return 永远为true
	 */
	@Override
	public final boolean isAlive() {
		// Always alive, so the manager never removes it, even when it is empty or stopped.
		return true;
	}
}
