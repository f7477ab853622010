/*
 * Serializable progress record for 100 levels, with one state per level and level n stored at
 * index n-1. Completing the current level marks it UNLOCK and makes the next one CURRENT;
 * completing a level that is not current changes nothing.
 */
package com.cylavo.crossFruit;

import java.io.Serializable;

public class LevelData implements Serializable {
	private static final long serialVersionUID = -6409766151905241968L;
	public static final int LEVELS = 100;
	private LevelState[] datas;

	public LevelData() {
		datas = new LevelState[LEVELS];
		for (int i = 0; i < LEVELS; ++i)
			datas[i] = LevelState.LOCK;
		datas[0] = LevelState.CURRENT;
	}

	public LevelState getLevelState(int currentLevel) {
		return datas[currentLevel - 1];
	}

	public void levelComplete(int currentLevel) {
		if (datas[currentLevel - 1] == LevelState.CURRENT) {
			datas[currentLevel - 1] = LevelState.UNLOCK;
			if (currentLevel < LEVELS)
				datas[currentLevel] = LevelState.CURRENT;
		}

	}

	public int getCurrentLevel() {
		for (int i = 0; i < LEVELS; ++i) {
			if (datas[i] == LevelState.CURRENT)
				return i + 1;
		}
		// 101 is returned when no level is current, which is the case once level 100 has been
		// completed.
		return 101;
	}

	public boolean isCompleted() {
		return datas[LEVELS - 1] == LevelState.UNLOCK;
	}
}
