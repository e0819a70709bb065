/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: only the members that
 * ApplovinManager calls. It shows no real ads and reaches no server.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;

/**
 * A grey banner that reports loaded on a later turn of the main looper.
 */
public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        // The stand-in has no settings.
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(null);
        });
    }

    public void destroy() {
        listener = null;
    }
}
