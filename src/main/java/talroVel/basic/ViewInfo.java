package talroVel.basic;

/**
 * The game's logical size, built by BasicGame from the game and screen sizes and the density.
 */
public final class ViewInfo {
	public final int width;
	public final int height;

	ViewInfo(int gameWidth, int gameHeight, int screenWidth, int screenHeight, int densityDpi) {
		this.width = gameWidth;
		this.height = gameHeight;
	}
}
