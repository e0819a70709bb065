/*
 * Stand-in for the promote-ad library, which no registry here serves: only the members that
 * PromoteManager, ActivityMain and the preview pages call. It promotes nothing and reaches no
 * server.
 */
package com.gfx.adPromote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gfx.adPromote.Interfaces.OnBannerListener;

/**
 * A banner placed in a layout; a shown banner reports loaded on a later turn of the main looper.
 */
public class BannerPromote extends TextView {
    private OnBannerListener listener;

    public BannerPromote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPromoteBanner() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBannerAdLoaded();
        });
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }
}
