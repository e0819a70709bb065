/*
 * Wraps AppLovin MAX banner and interstitial ads for one activity. The constructor starts SDK
 * initialization only when the SDK reports it is not yet initialized. The build methods create ad
 * objects that begin loading at once, and their listeners swap the banner container with a shimmer
 * placeholder and reload the interstitial after it closes. showInterstitial puts a DialogAd in
 * front of a ready interstitial. Only when that dialog finishes does it navigate and show the ad,
 * and cancelDialogAd can stop that sequence.
 */
package com.selvera.vblinkseven.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.selvera.vblinkseven.AdManager.DialogAd;
import com.selvera.vblinkseven.R;

public class ApplovinManager {
    private DialogAd dialogAd;
    private MaxAdView maxBanner;
    private MaxInterstitialAd maxInterstitialAd;
    private RelativeLayout layoutAd, shimmerAd;
    private final Activity activity;

    public ApplovinManager(Activity activity, boolean isEnableAdTest) {
        this.activity = activity;
        // Because of this guard, a later ApplovinManager skips initializeSDK once the SDK reports
        // it is initialized.
        if (!AppLovinSdk.getInstance(activity).isInitialized())
            initializeSDK();
    }

    private void initializeSDK() {
        // The mediation provider is set before initializeSdk, so the SDK starts with MAX as its
        // provider.
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
            }
        });
    }

    public void buildBannerMAX(String adUnitId) {
        // Both views come from the current activity's layout and must exist there.
        // displayBannerMax and shimmerLayout use them without null checks.
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);
        maxBanner = new MaxAdView(adUnitId, activity);
        maxBanner.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // The banner view is placed into adView only once an ad has loaded. If this fires
                // more than once, displayBannerMax first detaches the view from its current
                // parent.
                displayBannerMax();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // On failure the shimmer placeholder stays visible and the ad container is hidden.
                shimmerLayout(false);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        maxBanner.loadAd();
    }

    public void buildInterstitialMAX(String adUnitId) {
        maxInterstitialAd = new MaxInterstitialAd(adUnitId, activity);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloading after the ad is hidden means a later showInterstitial can find a ready
                // ad again.
                maxInterstitialAd.loadAd(); //reload
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        maxInterstitialAd.loadAd();
    }

    public void showInterstitial(Intent intent, boolean killThisActivity) {
        // When no interstitial was built, or none is ready yet, navigation happens at once with no
        // dialog.
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            // Each callback closes its own dialog, as a second call may replace the field.
            DialogAd dialog = dialogAd = new DialogAd(activity);
            dialogAd.setOnDialogAdFinish(() -> {
                dialog.dismiss();
                dialogAd = null;
                // Starts the target activity, and finishes this one if asked, before showAd is
                // called.
                startActivity(intent, killThisActivity);
                maxInterstitialAd.showAd();
            });
        } else startActivity(intent, killThisActivity);
    }

    private void startActivity(Intent intent, boolean killThisActivity) {
        if (intent != null)
            activity.startActivity(intent);
        if (killThisActivity) activity.finish();
    }

    public void onDestroyBanner() {
        if (maxBanner != null) {
            maxBanner.destroy();
        }
    }

    /**
     * Dismissing a showing dialog also stops its finish callback, because DialogAd checks
     * isShowing. Neither navigation nor the ad then happens.
     */
    public void cancelDialogAd() {
        if (dialogAd != null && dialogAd.isShowing()) dialogAd.dismiss();
    }

    private void displayBannerMax() {
        if (maxBanner != null) {
            // A View can have only one parent. Removing it from the previous parent keeps addView
            // below from throwing.
            if (maxBanner.getParent() != null) ((ViewGroup) maxBanner.getParent()).removeView(maxBanner);
            shimmerLayout(true);
            layoutAd.removeAllViews();
            // The adaptive banner height for this activity comes in dp and is converted to pixels
            // for the layout params. The width matches the parent.
            final int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
            final int heightPx = AppLovinSdkUtils.dpToPx(activity.getApplicationContext(), heightDp);

            maxBanner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
            maxBanner.setExtraParameter("adaptive_banner", "true");
            layoutAd.addView(maxBanner);
            layoutAd.invalidate();
        }
    }

    /**
     * true hides the shimmer and shows the ad container; false does the reverse.
     */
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
        Log.e("ApplovinManager", message);
    }
}
