/*
 * Drives Unity Ads for one activity: the constructor starts the SDK once per process,
 * buildBannerUnity loads a banner that replaces the shimmer placeholder in the adView container,
 * and buildInterstitialUnity loads an interstitial whose outcome is kept in one flag.
 * showInterstitialUnity reads that flag to choose between going straight to the next screen and
 * first waiting on a DialogAd before showing the ad. After each show ends or fails, the same
 * placement is loaded again, so one buildInterstitialUnity call keeps feeding later show calls.
 * The banner views are looked up in the activity's layout, so that layout must be set before a
 * banner is built.
 */
package com.selvera.vblinkseven.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.selvera.vblinkseven.AdManager.DialogAd;
import com.selvera.vblinkseven.R;

public class UnityManager {
    private static final int STANDARD_WIDTH = 320;
    private static final int IAB_STANDARD_WIDTH = 468;

    /**
     * The dialog from the latest showInterstitialUnity call; its finish callback clears it, and
     * cancelDialogAd dismisses it while it is showing.
     */
    private DialogAd dialogAd;

    private final Activity activity;
    private BannerView unityBanner;
    private RelativeLayout shimmerAd, layoutAd;

    /**
     * One flag for every placement ID: the last load result, or a finished or failed show, decides
     * it, and showInterstitialUnity takes the ad path only while it is true.
     */
    private boolean isUnityAdsAdLoaded = false;

    public UnityManager(Activity activity, String Unity_GameID, boolean testMode){
        this.activity = activity;

        // Skipping initialization when the SDK is already up lets several UnityManager instances
        // share it; the listener ignores both outcomes, so nothing here waits for initialization
        // before loads are requested.
        if (!UnityAds.isInitialized()) {
            // Initialize Unity Ads here.
            UnityAds.initialize(activity.getApplicationContext(), Unity_GameID, testMode, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {}

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {}
            });
        }
    }

    public void buildBannerUnity(String Unity_Banner) {
        // Both views come from the activity's current layout and are used without null checks by
        // shimmerLayout and displayBannerUnity, so both ids must exist there.
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);

        // Each call replaces the field with a new view; an earlier one is destroyed only in the
        // failure callback or by destroyBannerAd.
        unityBanner = new BannerView(activity, Unity_Banner, UnityBannerSize.getDynamicSize(activity.getApplicationContext()));
        unityBanner.setListener(new BannerView.IListener() {
            @Override public void onBannerLoaded(BannerView bannerAdView) {
                try {
                    displayBannerUnity();
                }catch (Exception e){

                }
            }
            // A failure destroys the view, shows the placeholder again and builds a fresh banner
            // for the same placement at once, with no delay or retry count, so the placeholder
            // stays up until a load succeeds.
            @Override public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                // Destroy UnityBanner
                if (unityBanner != null){
                    unityBanner.destroy();
                }
                // Show shimmerLayout
                shimmerLayout(false);

                // Re-build Banner
                buildBannerUnity(Unity_Banner);
            }
            @Override public void onBannerClick(BannerView bannerAdView) {}
            @Override public void onBannerLeftApplication(BannerView bannerView) {}
            @Override public void onBannerShown(BannerView view) {}
        });

        // Loading is asynchronous; the outcome arrives in one of the two listener callbacks above.
        unityBanner.load();
    }

    // Helper method to get the standard or IAB standard width
    private int bannerWidth() {
        // Get the default display metrics
        Display adDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        adDisplay.getMetrics(outMetrics);

        // Calculate the density-independent pixel (dp) width
        @SuppressWarnings("NumericCastThatLosesPrecision") int widthDp = (int) (outMetrics.widthPixels / outMetrics.density);

        // If the width is less than the threshold, return the standard width, otherwise return the IAB standard width
        if (widthDp < 400) {
            return STANDARD_WIDTH;
        } else {
            return IAB_STANDARD_WIDTH;
        }
    }

    public void buildInterstitialUnity(String placementId){
        // Each call starts a separate load; the flag follows whichever callback arrives last.
        UnityAds.load(placementId, new IUnityAdsLoadListener() {
            @Override public void onUnityAdsAdLoaded(String placementId) {
                isUnityAdsAdLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isUnityAdsAdLoaded = false;
            }
        });
    }

    /**
     * With no ad loaded, the intent starts at once. Otherwise the intent starts, and this activity
     * finishes if isFinish is set, when the DialogAd reports finish. UnityAds.show is then called
     * with this activity. unityInterstitial is used as the Unity placement ID for both the show
     * and the reload.
     */
    public void showInterstitialUnity(String unityInterstitial, Intent intent, boolean isFinish){
        try{
            if (isUnityAdsAdLoaded){
                // Each callback closes its own dialog, as a second call may replace the field.
                DialogAd dialog = dialogAd = new DialogAd(activity);

                dialogAd.setOnDialogAdFinish(() -> {
                    dialog.dismiss();
                    dialogAd = null;
                    // The next activity is started, and this one finished if asked, before
                    // UnityAds.show runs, and the show still uses this activity.
                    startActivity(intent, isFinish);

                    // Proceed wth ad showing...
                    UnityAds.show(activity, unityInterstitial, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            // A failed show clears the flag and reloads the same placement, so
                            // later calls go straight to the intent until the reload succeeds.
                            isUnityAdsAdLoaded = false;
                            buildInterstitialUnity(unityInterstitial);
                        }
                        @Override
                        public void onUnityAdsShowStart(String placementId) {}
                        @Override
                        public void onUnityAdsShowClick(String placementId) {}
                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            // Completion in any state also clears the flag and reloads; the start
                            // and click callbacks change nothing.
                            isUnityAdsAdLoaded = false;
                            buildInterstitialUnity(unityInterstitial);
                        }
                    });
                });
            }else {
                startActivity(intent, isFinish);
            }
        }catch (Exception e){}
    }

    // start new Activity..
    private void startActivity(Intent intent, boolean isFinish){
        // A null intent starts nothing, so passing null with isFinish true only closes this
        // activity.
        if (intent != null){
            activity.startActivity(intent);
        }
        if (isFinish){
            activity.finish();
        }
    }

    //Display BannerAdView
    private void displayBannerUnity() {
        if (unityBanner != null) {
            // A view can have only one parent, so the banner is detached first; addView would
            // otherwise throw IllegalStateException while it is still attached elsewhere.
            if (unityBanner.getParent() != null) {
                ((ViewGroup) unityBanner.getParent()).removeView(unityBanner);
            }
            //Show unityBanner and remove shimmerBanner
            shimmerLayout(true);

            // Clearing the container first keeps at most one banner in it after repeated loads.
            layoutAd.removeAllViews();
            layoutAd.addView(unityBanner);
            layoutAd.invalidate();
        }
    }

    //Destroy BannerAd
    public void destroyBannerAd() {
        // Does nothing before any banner is built, since the field starts null; the field is not
        // cleared afterwards.
        if (unityBanner != null) unityBanner.destroy();
    }
    //Cancel DialogAd
    public void cancelDialogAd(){
        // Only dismisses a dialog that is showing; the field stays set.
        if (dialogAd != null){
            if (dialogAd.isShowing()){
                dialogAd.dismiss();
            }
        }
    }

    //Shimmer Loading Layout...
    private void shimmerLayout(boolean isShow){
        // true shows the banner container and hides the placeholder; false does the opposite,
        // using GONE so the hidden view takes no layout space.
        if (isShow){
            shimmerAd.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        }else{
            shimmerAd.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }

    private void AdLog(String msg){
        Log.e("UnityManager", msg);
    }
}
