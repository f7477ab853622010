package talroVel.extend;

import android.graphics.Typeface;

import talroVel.basic.BasicGame;

import java.util.HashMap;

public final class TypefaceCache {

    /**
     * Keyed by asset path. Entries are never removed, so each font is loaded once.
     */
    private static HashMap cache = new HashMap();

    public static Typeface getTypeface(BasicGame game, String path) {
        if(cache.containsKey(path))
            return (Typeface) cache.get(path);
        else {
            Typeface bitmap = Typeface.createFromAsset(game.getActivity().getAssets(), path);
            cache.put(path, bitmap);
            return bitmap;
        }
    }
}
