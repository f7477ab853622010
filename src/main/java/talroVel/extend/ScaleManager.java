/*
 * Keeps a global list of Scalable objects and applies screen-density factors to them. High density
 * and above keep factor 1. Medium and low density shrink the longer screen axis by 0.6 and the
 * other by 2/3. Below low density, nothing is scaled.
 */
package talroVel.extend;

import android.util.DisplayMetrics;

import talroVel.basic.BasicGameActivity;

import java.util.LinkedList;
import java.util.ListIterator;

public class ScaleManager {

    static LinkedList<Scalable> list = new LinkedList<Scalable>();

    public static void scaleAll(float sx, float sy) {
        // Visits the registered objects in the order they were created.
        for (ListIterator<Scalable> i = ScaleManager.list.listIterator(); i.hasNext();)
            i.next().scale(sx, sy);
    }

    public static void updateScale(BasicGameActivity activity) {
        if(activity.getDensityDpi() >= DisplayMetrics.DENSITY_XHIGH) {
            scaleAll(1f, 1f);
        }
        else if(activity.getDensityDpi() >= DisplayMetrics.DENSITY_HIGH) {
            scaleAll(1f, 1f);
        }
        else if(activity.getDensityDpi() >= DisplayMetrics.DENSITY_MEDIUM) {
            if(activity.getScreenWidth() > activity.getScreenHeight()) {
                // Landscape, so width is the longer axis: x gets 0.6 and y gets 2/3.
                scaleAll(0.6f, 2f / 3f);
            }
            else {
                scaleAll(2f / 3f, 0.6f);
            }
        }
        else if(activity.getDensityDpi() >= DisplayMetrics.DENSITY_LOW) {
            if(activity.getScreenWidth() > activity.getScreenHeight()) {
                scaleAll(0.6f, 2f / 3f);
            }
            else {
                scaleAll(2f / 3f, 0.6f);
            }
        }
    }
}
