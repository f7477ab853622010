/*
 * Shares one lazily created Random, seeded from the current time, with every method synchronized
 * on the class. reseed swaps in a fixed-seed generator so the sequence can be repeated.
 */
package talroVel.extend;

import android.graphics.Color;

import java.util.Random;

public final class RandomUtil {

    private static Random random = null;

    public synchronized static int randomInt(int range) {
        if (random == null) {
            random = new Random(System.currentTimeMillis());
        }
        // Random.nextInt rejects a bound of 0, so 0 is returned directly. Negative ranges still
        // reach nextInt and throw.
        if(range == 0) return 0;
        return random.nextInt(range);
    }

    public synchronized static Random getRandom() {
        if (random == null) {
            random = new Random(System.currentTimeMillis());
        }
        return random;
    }

    public synchronized static Random reseed(long seed) {
        return (random = new Random(seed));
    }

    public synchronized static int next() {
        if (random == null) {
            random = new Random(System.currentTimeMillis());
        }
        return random.nextInt();
    }

    public synchronized static boolean chance(float prob) {
        if (random == null) {
            random = new Random(System.currentTimeMillis());
        }
        // A prob of 0 or less is never true, and 1 or more is always true.
        return random.nextFloat() < prob;
    }

    /**
     * Returns a random opaque color.
     */
    public synchronized static int randomColor() {
        if (random == null)
            random = new Random(System.currentTimeMillis());
        // Each channel is 0 to 255, and Color.rgb sets alpha to 255.
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }
}
