/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: only the members that
 * ApplovinManager calls. It shows no real ads and reaches no server.
 */
package com.applovin.mediation;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Size;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);
    private final int heightDp;

    private MaxAdFormat(int heightDp) {
        this.heightDp = heightDp;
    }

    /**
     * The screen's width and this format's height, in dp.
     */
    public Size getAdaptiveSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Size(Math.round(metrics.widthPixels / metrics.density), heightDp);
    }
}
