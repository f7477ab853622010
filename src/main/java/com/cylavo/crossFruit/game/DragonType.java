package com.cylavo.crossFruit.game;

public enum DragonType {
	Dragon1(DragonFrames.dragon1Walk, DragonFrames.dragon1Finish,
			DragonFrames.dragon1Pose, DragonFrames.dragon1Flinch), Dragon2(
			DragonFrames.dragon2Walk, DragonFrames.dragon2Finish,
			DragonFrames.dragon2Pose, DragonFrames.dragon2Flinch), Dragon3(
			DragonFrames.dragon3Walk, DragonFrames.dragon3Finish,
			DragonFrames.dragon3Pose, DragonFrames.dragon3Flinch), Dragon4(
			DragonFrames.dragon4Walk, DragonFrames.dragon4Finish,
			DragonFrames.dragon4Pose, DragonFrames.dragon4Flinch), Dragon5(
			DragonFrames.dragon5Walk, DragonFrames.dragon5Finish,
			DragonFrames.dragon5Pose, DragonFrames.dragon5Flinch);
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
