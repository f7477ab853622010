/*
 * States of one level: locked, completed and replayable, or next to play.
 */
package com.cylavo.crossFruit;

public enum LevelState {
	LOCK, UNLOCK, CURRENT
}
