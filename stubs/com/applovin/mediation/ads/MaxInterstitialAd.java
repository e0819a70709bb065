/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: only the members that
 * ApplovinManager calls. It shows no real ads and reaches no server.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

/**
 * Ready once a load is reported; a shown ad reports displayed, then hidden.
 */
public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(null);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        handler.post(() -> {
            listener.onAdDisplayed(null);
            listener.onAdHidden(null);
        });
    }
}
