/*
 * Lists the eight fruit kinds, each with a small image id and the frame ids that Fruit animates,
 * and picks one kind through RandomUtil.
 */
package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.R;

import talroVel.extend.RandomUtil;

/**
 * 果实类型
 */
public enum FruitType {
	Apple(R.drawable.apple1, FruitActions.apple), Banana(R.drawable.banana1,
			FruitActions.banana), Cherry(R.drawable.cherry1, FruitActions.cherry), Corn(
			R.drawable.corn1, FruitActions.corn), Grape(R.drawable.grape1,
			FruitActions.grape), Lemon(R.drawable.lemon1, FruitActions.lemon), Strawberry(
			R.drawable.strawberry1, FruitActions.strawberry), Watermelon(
			R.drawable.watermelon1, FruitActions.watermelon);
	public int[] actionResids; // 斜果换面图
	public int fruitResid; // 小果图

	FruitType(int resid, int[] actionResids) {
		this.fruitResid = resid;
		this.actionResids = actionResids;
	}

	public static FruitType random() {
		// The bound is values().length, which is 8 here, so it follows any constant added to the
		// list.
		return values()[RandomUtil.randomInt(values().length)];
	}
}
