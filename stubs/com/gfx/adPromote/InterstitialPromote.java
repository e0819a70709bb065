/*
 * Stand-in for the promote-ad library, which no registry here serves: only the members that
 * PromoteManager, ActivityMain and the preview pages call. It promotes nothing and reaches no
 * server.
 */
package com.gfx.adPromote;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.gfx.adPromote.Interfaces.OnAdClosed;
import com.gfx.adPromote.Interfaces.OnInterstitialAdListener;

/**
 * Loaded on a later turn of the main looper; shown as a full-screen dialog that a tap closes, and
 * its closing is reported to both listeners.
 */
public class InterstitialPromote {
    private final Activity activity;
    private OnInterstitialAdListener listener;
    private OnAdClosed onAdClosed;
    private boolean loaded;
    private int installColor = Color.DKGRAY;

    public InterstitialPromote(Activity activity) {
        this.activity = activity;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public void setStyle(int style) {
        // One look only.
    }

    public void setInstallColor(int colorRes) {
        installColor = activity.getResources().getColor(colorRes, activity.getTheme());
    }

    public void setTimer(int seconds) {
        // No countdown: a tap closes the ad.
    }

    public void setRadiusButton(int radiusDp) {
        // Square corners only.
    }

    public void setOnInterstitialAdListener(OnInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setOnAdClosed(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView close = new TextView(activity);
        close.setText("Ad: tap to close");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(installColor);
        close.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(close);
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onInterstitialAdClosed();
            if (onAdClosed != null) onAdClosed.onAdClosed();
        });
        dialog.show();
    }
}
