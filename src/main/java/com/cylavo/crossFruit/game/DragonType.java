package com.cylavo.crossFruit.game;

public enum DragonType {
	Dragon1(DragonResids.dragon1Walk, DragonResids.dragon1Finish,
			DragonResids.dragon1Pose, DragonResids.dragon1Flinch), Dragon2(
			DragonResids.dragon2Walk, DragonResids.dragon2Finish,
			DragonResids.dragon2Pose, DragonResids.dragon2Flinch), Dragon3(
			DragonResids.dragon3Walk, DragonResids.dragon3Finish,
			DragonResids.dragon3Pose, DragonResids.dragon3Flinch), Dragon4(
			DragonResids.dragon4Walk, DragonResids.dragon4Finish,
			DragonResids.dragon4Pose, DragonResids.dragon4Flinch), Dragon5(
			DragonResids.dragon5Walk, DragonResids.dragon5Finish,
			DragonResids.dragon5Pose, DragonResids.dragon5Flinch);
	public int[] EAT_IDS;
	public int[] SNEEZE_IDS;
	public int[] STAY_IDS;
	public int[] WAVE_IDS;

	/**
	 * Arguments bind in the order eat, sneeze, stay, wave.
	 */
	DragonType(int[] Eat_ids, int[] Sneeze_ids, int[] Stay_ids, int[] Wave_ids) {
		EAT_IDS = Eat_ids;
		SNEEZE_IDS = Sneeze_ids;
		STAY_IDS = Stay_ids;
		WAVE_IDS = Wave_ids;
	}

	public static DragonType getDragonType(int levelIndex) {
		// levelIndex is 1-based, with twenty levels per dragon. Levels 1–20 give Dragon1 and
		// 81–100 give Dragon5. Above 100 the index runs past the five constants.
		return values()[(levelIndex - 1) / 20];
	}
}
