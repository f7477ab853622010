package talroVel.basic;

import java.io.Serializable;

/**
 * Sound settings that SoundManager saves with SaveStore: music muted or not, and the volume of
 * sound effects (0 off, 1 on).
 */
public final class SoundData implements Serializable {
	private static final long serialVersionUID = 1L;
	boolean IsPlayerOptionMute = false;
	float StreamVolume = 1;
}
