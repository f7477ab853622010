/*
 * Keeps one Typeface per asset path. The first request loads it from the activity's assets, and
 * later requests return the same instance.
 */
package talroVel.extend;

import android.graphics.Typeface;

import talroVel.basic.BasicGame;

import java.util.HashMap;

public final class TypefaceCache {

    private static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(BasicGame game, String path) {
        if(cache.containsKey(path))
            return cache.get(path);
        else {
            // If createFromAsset throws, put is never reached, so nothing is cached for that path.
            Typeface typeface = Typeface.createFromAsset(game.getActivity().getAssets(), path);
            cache.put(path, typeface);
            return typeface;
        }
    }
}
