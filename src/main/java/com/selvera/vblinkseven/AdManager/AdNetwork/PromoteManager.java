/*
 * Drives the promote banner and interstitial from the com.gfx.adPromote library. The banner is an
 * existing view in the activity layout, and its listener toggles it together with the shimmer
 * placeholder and adView container. The interstitial uses a style picked once per manager. When a
 * loaded ad exists, showInterstitial waits for the ad's close callback before navigating;
 * otherwise it navigates at once.
 */
package com.selvera.vblinkseven.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gfx.adPromote.BannerPromote;
import com.gfx.adPromote.Interfaces.OnAdClosed;
import com.gfx.adPromote.Interfaces.OnBannerListener;
import com.gfx.adPromote.Interfaces.OnInterstitialAdListener;
import com.gfx.adPromote.InterstitialPromote;
import com.selvera.vblinkseven.R;

import java.util.Random;

public class PromoteManager {
    private BannerPromote bannerPromote;
    private InterstitialPromote interstitialPromote;
    private RelativeLayout layoutAd, shimmerAd;
    private final Activity activity;
    private int randomStyle;

    public PromoteManager(Activity activity) {
        this.activity = activity;
        // nextInt(2) + 1 yields 1 or 2. The value is fixed for this manager, so every interstitial
        // it builds shares one style.
        this.randomStyle = new Random().nextInt(2) + 1;
    }

    public void buildBannerPromote() {
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);

        // Uses the bannerPromote view already declared in the layout rather than creating one. The
        // layout must contain it, since it is used without a null check.
        bannerPromote = activity.findViewById(R.id.bannerPromote);
        bannerPromote.showPromoteBanner();
        bannerPromote.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerAdLoaded() {
                shimmerLayout(true);
                // Once loaded, shimmerLayout(true) hides the shimmer and shows adView, and the
                // banner itself is made visible.
                bannerPromote.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdFailedToLoad(String message) {
                bannerPromote.setVisibility(View.GONE);
                // On failure the banner is hidden, the shimmer stays visible and adView is hidden.
                shimmerLayout(false);
            }

            @Override
            public void onBannerAdClicked() {
            }
        });

    }

    public void buildInterstitialPromote() {
        interstitialPromote = new InterstitialPromote(this.activity);
        interstitialPromote.setStyle(randomStyle);
        interstitialPromote.setInstallColor(R.color.color_install_promote);
        interstitialPromote.setTimer(5);
        interstitialPromote.setRadiusButton(10);
        interstitialPromote.setOnInterstitialAdListener(new OnInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoaded() {
            }

            @Override
            public void onInterstitialAdFailedToLoad(String message) {
            }

            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
    }

    /**
     * Every branch ends in startActivity, either at once or after the ad closes. A caller's
     * navigation therefore still happens whether or not an ad was built or loaded.
     */
    public void showInterstitial(final Intent intent, final boolean isIntentFinished) {
        if (interstitialPromote != null) {
            if (interstitialPromote.isAdLoaded()) {
                interstitialPromote.show();
                // The close listener is attached right after show(). The target activity starts
                // only once the user closes the ad, and isIntentFinished then decides whether this
                // activity finishes.
                interstitialPromote.setOnAdClosed(new OnAdClosed() {
                    @Override
                    public void onAdClosed() {
                        startActivity(intent, isIntentFinished);
                    }
                });
            } else {
                startActivity(intent, isIntentFinished);
            }
        } else {
            startActivity(intent, isIntentFinished);
        }
    }

    private void startActivity(Intent intent, boolean killThisActivity) {
        if (intent != null)
            activity.startActivity(intent);
        if (killThisActivity) activity.finish();
    }

    /**
     * Moves bannerPromote out of its current parent into adView, since a view can have only one
     * parent. Any exception is swallowed, so the banner stays where it was.
     */
    private void displayBannerAd() {
        try {
            if (bannerPromote != null) {
                if (bannerPromote.getParent() != null)
                    ((ViewGroup) bannerPromote.getParent()).removeView(bannerPromote);
                shimmerLayout(true);
                layoutAd.removeAllViews();
                layoutAd.addView(bannerPromote);
                layoutAd.invalidate();
            }
        } catch (Exception e) {
        }
    }

    private void shimmerLayout(boolean isAdLoaded) {
        if (isAdLoaded) {
            shimmerAd.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        } else {
            shimmerAd.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }

    private void AdLog(String message) {
        Log.e("PromoteManager", message);
    }

}
