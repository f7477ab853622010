package com.cylavo.crossFruit.game;

import com.cylavo.crossFruit.R;

/**
 * Stores resource IDs for the fruit animations.
 * Each fruit turns between its own image and a second frame.
 */
final class FruitActions {

    public static final int[]
        apple = {R.drawable.apple1, R.drawable.apple2},
        banana = {R.drawable.banana1, R.drawable.banana2},
        cherry = {R.drawable.cherry1, R.drawable.cherry2},
        corn = {R.drawable.corn1, R.drawable.corn2},
        grape = {R.drawable.grape1, R.drawable.grape2},
        lemon = {R.drawable.lemon1, R.drawable.lemon2},
        strawberry = {R.drawable.strawberry1, R.drawable.strawberry2},
        watermelon = {R.drawable.watermelon1, R.drawable.watermelon2};
}
