/*
 * FIXED advances game time by a constant step; DYNAMIC by measured wall-clock time.
 */
package talroVel.basic;

public enum FrameMode {
	FIXED, DYNAMIC;
}
