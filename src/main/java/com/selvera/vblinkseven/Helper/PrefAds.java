/*
 * Stores ad settings in one private SharedPreferences file through typed setters and getters, one
 * key per setting. Each setter writes through a single shared editor and applies at once, so
 * readers see the value immediately while the disk write happens in the background. Getters fall
 * back to fixed defaults when a key was never written: "0" for string IDs, 1 for the interval and
 * false for test mode.
 */
package com.selvera.vblinkseven.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefAds {
    /**
     * Public so other code can open the same file by name.
     */
    public static final String AppPrefs = "ApplicationPrefs";
    /**
     * One editor, created with the instance, is reused by every setter; apply commits whatever is
     * pending in it.
     */
    private final SharedPreferences.Editor prefEditor;
    private final SharedPreferences prefs;

    /**
     * Key strings in the stored file; changing one makes values saved under the old key
     * unreachable.
     */
    private final String AcceptPolicy = "AcceptPolicy";
    private final String EnableAdTest = "EnableAdTest";
    private final String AdInterval = "AdInterval";

    private final String AdNetwork_BANNER = "AdNetworkBANNER";
    private final String AdNetwork_INTERSTITIAL = "AdNetworkINTERSTITIAL";

    //AdMob Ads
    private final String AdMob_ID = "AdMob_ID";
    private final String AdMob_Banner = "AdMobBanner";
    private final String AdMob_Interstitial = "AdMobInterstitial";

    // Applovin
    private final String Applovin_Banner = "ApplovinBanner";
    private final String Applovin_Interstitial = "ApplovinInterstitial";

    // Unity
    private final String Unity_GameID = "UnityGameID";
    private final String Unity_Banner = "UnityBanner";
    private final String Unity_Interstitial = "UnityInterstitial";

    //PrefAds
    public PrefAds(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        this.prefs = context.getSharedPreferences(AppPrefs, Context.MODE_PRIVATE);
        this.prefEditor = prefs.edit();
    }

    // EnableAdTest
    public void setEnableAdTest(boolean enableAdTest) {
        this.prefEditor.putBoolean(EnableAdTest, enableAdTest);
        // apply returns nothing and reports no failure, unlike commit.
        this.prefEditor.apply();
    }

    public boolean isEnableAdTest() {
        // false until a value is stored.
        return this.prefs.getBoolean(EnableAdTest, false);
    }

    // BannerNetwork
    public void setBannerNetwork(String bannerNetwork) {
        this.prefEditor.putString(AdNetwork_BANNER, bannerNetwork);
        this.prefEditor.apply();
    }

    public String getBannerNetwork() {
        // Returns "0" until a banner network has been stored.
        return this.prefs.getString(AdNetwork_BANNER, "0");
    }

// InterstitialNetwork
    public void setInterstitialNetwork(String interstitialNetwork) {
        this.prefEditor.putString(AdNetwork_INTERSTITIAL, interstitialNetwork);
        this.prefEditor.apply();
    }

    public String getInterstitialNetwork() {
        return this.prefs.getString(AdNetwork_INTERSTITIAL, "0");
    }

// AdIntervalClick
    public void setAdInterval(int AdIntervalClick) {
        this.prefEditor.putInt(AdInterval, AdIntervalClick);
        this.prefEditor.apply();
    }

    public int getAdInterval() {
        // Defaults to 1 until ConnectionHelper has stored IntervalClick.
        return this.prefs.getInt(AdInterval, 1);
    }

    // AdMob ID
    public void setAdMobID(String admob) {
        this.prefEditor.putString(AdMob_ID, admob);
        this.prefEditor.apply();
    }

    public String getAdMobID() {
        return this.prefs.getString(AdMob_ID, "0");
    }

    // AdMob Banner
    public void setAdMobBanner(String value) {
        this.prefEditor.putString(AdMob_Banner, value);
        this.prefEditor.apply();
    }

    public String getAdMobBanner() {
        return this.prefs.getString(AdMob_Banner, "0");
    }

    // AdMob Interstitial
    public void setAdMobInterstitial(String value) {
        this.prefEditor.putString(AdMob_Interstitial, value);
        this.prefEditor.apply();
    }

    public String getAdMobInterstitial() {
        return this.prefs.getString(AdMob_Interstitial, "0");
    }

    // Applovin Banner
    public void setApplovinBanner(String value) {
        this.prefEditor.putString(Applovin_Banner, value);
        this.prefEditor.apply();
    }

    public String getApplovinBanner() {
        return this.prefs.getString(Applovin_Banner, "0");
    }

    // Applovin Interstitial
    public void setApplovinInterstitial(String value) {
        this.prefEditor.putString(Applovin_Interstitial, value);
        this.prefEditor.apply();
    }

    public String getApplovinInterstitial() {
        return this.prefs.getString(Applovin_Interstitial, "0");
    }

    // Unity GameID
    public void setUnityGameID(String value) {
        this.prefEditor.putString(Unity_GameID, value);
        this.prefEditor.apply();
    }

    public String getUnityGameID() {
        return this.prefs.getString(Unity_GameID, "0");
    }

    // Unity Banner
    public void setUnityBanner(String value) {
        this.prefEditor.putString(Unity_Banner, value);
        this.prefEditor.apply();
    }

    public String getUnityBanner() {
        return this.prefs.getString(Unity_Banner, "0");
    }

    // Unity Interstitial
    public void setUnityInterstitial(String value) {
        this.prefEditor.putString(Unity_Interstitial, value);
        this.prefEditor.apply();
    }

    public String getUnityInterstitial() {
        return this.prefs.getString(Unity_Interstitial, "0");
    }

}
