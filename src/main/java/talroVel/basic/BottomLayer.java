/*
 * A layer the size of the game, of the BOTTON_LAYER type, that is always alive; unless the layout
 * is TILE, it is scaled by the game's width and height ratios.
 */
package talroVel.basic;

/**
 * 底部图层
 */
public final class BottomLayer extends TransformLayer {
	/**
	 * 创建一个新的底层
	 * @param game 游戏对象
	 */
	public BottomLayer(BasicGame game) {  
	  super(game, ElfType.BOTTON_LAYER, game.gameWidth, game.gameHeight);
	  if (this.game.getLayout() != Layout.TILE) {
	    this.setScale(this.game.getWidthRatio(), this.game.getHeightRatio());
	  }
	}

	/**
	 * 判断该图层是否还活着
	 * @return 永远为true
	 */
	@Override
	public final boolean isAlive() {
		return true;
	}
}
