/*
 * Holds, for each of five dragons, the four frame-id arrays that Dragon plays for eating,
 * sneezing, idling and waving, and maps a 1-based level to its dragon.
 */
package com.cylavo.crossFruit.game;

public enum DragonType {
	Dragon1(DragonResids.dragon1Eat, DragonResids.dragon1Sneeze,
			DragonResids.dragon1Stay, DragonResids.dragon1Wave), Dragon2(
			DragonResids.dragon2Eat, DragonResids.dragon2Sneeze,
			DragonResids.dragon2Stay, DragonResids.dragon2Wave), Dragon3(
			DragonResids.dragon3Eat, DragonResids.dragon3Sneeze,
			DragonResids.dragon3Stay, DragonResids.dragon3Wave), Dragon4(
			DragonResids.dragon4Eat, DragonResids.dragon4Sneeze,
			DragonResids.dragon4Stay, DragonResids.dragon4Wave), Dragon5(
			DragonResids.dragon5Eat, DragonResids.dragon5Sneeze,
			DragonResids.dragon5Stay, DragonResids.dragon5Wave);
	public int[] EAT_IDS;
	public int[] SNEEZE_IDS;
	public int[] STAY_IDS;
	public int[] WAVE_IDS;

	DragonType(int[] eatIds, int[] sneezeIds, int[] stayIds, int[] waveIds) {
		EAT_IDS = eatIds;
		SNEEZE_IDS = sneezeIds;
		STAY_IDS = stayIds;
		WAVE_IDS = waveIds;
	}

	public static DragonType getDragonType(int levelIndex) {
		// Every 20 levels share a dragon: levels 1 to 20 give Dragon1, level 21 gives Dragon2 and
		// level 100 gives Dragon5. Level 101 gives index 5 and throws
		// ArrayIndexOutOfBoundsException.
		return values()[(levelIndex - 1) / 20];
	}
}
