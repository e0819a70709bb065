/*
 * Routes banner and interstitial requests to one of three ad network wrappers, picked by name from
 * comma-separated lists stored in PrefAds. The constructor reads the ad interval and builds all
 * three wrappers up front, so each build call only chooses a wrapper and delegates to it.
 * buildInterstitial records the network it loaded in interstitialNetwork, and showInterstitial
 * reads that field later. On a given instance, buildInterstitial therefore has to run before
 * showInterstitial, or showing falls through to a plain activity start. The serving counter is
 * static, so every AdManager instance in the process shares it.
 */
package com.selvera.vblinkseven.AdManager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.selvera.vblinkseven.AdManager.AdNetwork.ApplovinManager;
import com.selvera.vblinkseven.AdManager.AdNetwork.PromoteManager;
import com.selvera.vblinkseven.AdManager.AdNetwork.UnityManager;
import com.selvera.vblinkseven.Helper.PrefAds;
import com.selvera.vblinkseven.R;

public class AdManager {
    /**
     * These select the first or second entry of the configured network list. Any other value
     * matches no switch case, so a build call with it does nothing when the list has entries.
     */
    public static final int FirstAdNetwork = 88, SecondAdNetwork = 99;
    private final Activity activity;
    private ApplovinManager applovinManager;
    private final String APPLOVIN = "applovin";
    private UnityManager unityManager;
    private final String UNITY = "unity";
    private PromoteManager promoteManager;
    private final String PROMOTE = "promote";
    private final PrefAds prefSettings;
    /**
     * Stays empty until buildInterstitial matches a known network name. While it is empty,
     * showInterstitialSwitch only starts the activity.
     */
    private String interstitialNetwork = "";
    private final int interval;
    /**
     * Static, so the count carries across activities and AdManager instances. It is reset to zero
     * each time an interstitial is due.
     */
    public static int counterAdServing;

    public AdManager(Activity activity) {
        this.activity = activity;
        prefSettings = new PrefAds(activity.getApplicationContext());
        interval = prefSettings.getAdInterval();
        initializeNetwork();
    }

    private void initializeNetwork() {
        applovinManager = new ApplovinManager(activity, prefSettings.isEnableAdTest());
        unityManager = new UnityManager(activity, prefSettings.getUnityGameID(), prefSettings.isEnableAdTest());
        promoteManager = new PromoteManager(activity);
    }

    //--------------Banner Ad Request------------
    public void buildBanner(int Network) {
        // A Java split never returns an empty array for an empty string: "" gives one empty entry,
        // which detectedBannerAd treats as unknown and hides the banner. Only a string made of
        // commas alone, such as ",", gives length 0.
        String[] bannerNetworks = prefSettings.getBannerNetwork().split(",");
        if (bannerNetworks.length != 0) {
            switch (Network) {
                case FirstAdNetwork:
                    detectedBannerAd(bannerNetworks[0]);
                    break;

                case SecondAdNetwork:
                    // Only a list of exactly two entries uses index 1. For example, "unity" alone,
                    // or three or more names, makes SecondAdNetwork fall back to the first entry.
                    if (bannerNetworks.length == 2) {
                        detectedBannerAd(bannerNetworks[1]);
                    } else {
                        detectedBannerAd(bannerNetworks[0]);
                    }
                    break;
            }
        } else
            detectedBannerAd("");

    }

    private void detectedBannerAd(String adNetwork) {
        // "max" is accepted as an alias for applovin. Any unrecognised name, including an empty
        // one, hides the bannerAd view.
        if (adNetwork.equalsIgnoreCase(APPLOVIN) || adNetwork.equalsIgnoreCase("max"))
            applovinManager.buildBannerMAX(prefSettings.getApplovinBanner());
        else if (adNetwork.equalsIgnoreCase(UNITY))
            unityManager.buildBannerUnity(prefSettings.getUnityBanner());
        else if (adNetwork.equalsIgnoreCase(PROMOTE))
            promoteManager.buildBannerPromote();
        else activity.findViewById(R.id.bannerAd).setVisibility(View.GONE);
    }


    //--------------Interstitial Ad Request------------
    public void buildInterstitial(int Network) {
        String[] interstitialNetworks = prefSettings.getInterstitialNetwork().split(",");
        if (interstitialNetworks.length != 0) {
            switch (Network) {
                case FirstAdNetwork:
                    detectedInterstitial(interstitialNetworks[0]);
                    break;

                case SecondAdNetwork:
                    if (interstitialNetworks.length == 2) {
                        detectedInterstitial(interstitialNetworks[1]);
                    } else {
                        detectedInterstitial(interstitialNetworks[0]);
                    }
                    break;
            }
        } else
            detectedInterstitial("");
    }

    /**
     * An unrecognised name leaves interstitialNetwork unchanged, so an earlier successful build
     * keeps deciding how showInterstitial behaves.
     */
    private void detectedInterstitial(String adNetwork) {
        if (adNetwork.equalsIgnoreCase(APPLOVIN) || adNetwork.equalsIgnoreCase("max")) {
            applovinManager.buildInterstitialMAX(prefSettings.getApplovinInterstitial());
            interstitialNetwork = APPLOVIN;
        } else if (adNetwork.equalsIgnoreCase(UNITY)) {
            unityManager.buildInterstitialUnity(prefSettings.getUnityInterstitial());
            interstitialNetwork = UNITY;
        } else if (adNetwork.equalsIgnoreCase(PROMOTE)) {
            promoteManager.buildInterstitialPromote();
            interstitialNetwork = PROMOTE;
        }
    }

    //---------------Interstitial Ad Show---------------
    public void showInterstitial(Intent intent, boolean killThisActivity) {
        // An interval of 0 means every call tries an interstitial. With interval 3, calls 1 and 2
        // just start the activity. On call 3 the counter reaches 3, 3 % 3 == 0, so it resets to 0
        // and the ad path runs.
        if (interval != 0) {
            counterAdServing++;
            if (counterAdServing % interval == 0) {
                counterAdServing = 0;
                showInterstitialSwitch(intent, killThisActivity);
            } else {
                startActivity(intent, killThisActivity);
            }
        } else
            showInterstitialSwitch(intent, killThisActivity);
    }

    private void showInterstitialSwitch(Intent intent, boolean killThisActivity) {
        if (interstitialNetwork.equalsIgnoreCase(APPLOVIN) || interstitialNetwork.equalsIgnoreCase("max"))
            applovinManager.showInterstitial(intent, killThisActivity);
        else if (interstitialNetwork.equalsIgnoreCase(UNITY))
            unityManager.showInterstitialUnity(prefSettings.getUnityInterstitial(), intent, killThisActivity);
        else if (interstitialNetwork.equalsIgnoreCase(PROMOTE))
            promoteManager.showInterstitial(intent, killThisActivity);
        else
            startActivity(intent, killThisActivity);
    }

    /**
     * A null intent lets callers just finish the current activity, or do nothing, without
     * navigating.
     */
    private void startActivity(Intent intent, boolean killThisActivity) {
        if (intent != null)
            activity.startActivity(intent);
        if (killThisActivity) activity.finish();
    }


    /**
     * This compares the whole stored string, so it only matches when a single network is
     * configured. Promote banners get no destroy step here.
     */
    public void onDestroyBanner() {
        if (isBannerNetwork(APPLOVIN) || isBannerNetwork("max")) {
            if (applovinManager != null) applovinManager.onDestroyBanner();
        } else if (isBannerNetwork(UNITY)) {
            if (unityManager != null) unityManager.destroyBannerAd();
        }

    }

    private boolean isBannerNetwork(String Network) {
        return prefSettings.getBannerNetwork().equalsIgnoreCase(Network);
    }

    private boolean isInterstitialNetwork(String Network) {
        return prefSettings.getInterstitialNetwork().equalsIgnoreCase(Network);
    }

    private void setLog(String msg) {
        Log.i("trackAd", msg);
    }

}
