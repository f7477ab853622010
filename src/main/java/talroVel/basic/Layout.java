/*
 * CENTERED draws the game unscaled in the screen's middle; TILE scales it to the screen.
 */
package talroVel.basic;

public enum Layout {
	CENTERED, TILE;
}
