/*
 * Holds the key names of the config JSON that ConnectionHelper reads, grouped by the object they
 * belong to. Names such as title and image repeat between sections because each is looked up
 * inside a different object.
 */
package com.selvera.vblinkseven.Helper;

public class JsonInfo {
    // AppRedirect
    public static final String AppRedirect = "AppRedirect";
    /**
     * Keys inside the AppRedirect object; a status of on, in any letter case, triggers the
     * redirect.
     */
    public static final String redirectStatus = "status";
    public static final String redirectLink = "redirect_link";

    // AdsController
    public static final String AdsController = "AdsController";
    /**
     * Keys inside the AdsController object; IntervalClick is read as an int and EnableAdTest as a
     * boolean.
     */
    public static final String BannerNetwork = "BannerNetwork";
    public static final String InterstitialNetwork = "InterstitialNetwork";
    public static final String AdIntervalClick = "IntervalClick";
    public static final String EnableAdTest = "EnableAdTest";

    // Applovin
    public static final String NativeApplovin = "Applovin_Native";
    public static final String BannerApplovin = "Applovin_Banner";
    public static final String InterstitialApplovin = "Applovin_InterstitialAd";
    public static final String RewardApplovin = "Applovin_RewardAd";

    // Unity
    public static final String UnityGameID = "Unity_GameID";
    /**
     * These Unity IDs are read as strings and stored as strings in PrefAds.
     */
    public static final String BannerUnity = "Unity_Banner";
    public static final String InterstitialUnity = "Unity_InterstitialAd";
    public static final String RewardUnity = "Unity_RewardAd";

    // Iron Source
    public static final String IronSourceKey = "IronSourceKey";

    // WelcomeSteps
    public static final String WELCOME_STEPS = "WelcomeSteps";
    // TITLE
    public static final String TITLE = "title";
    // DESCRIPTION
    public static final String DESCRIPTION = "description";
    // IMAGE
    public static final String IMAGE = "image";

    // MyList
    public static final String MY_LIST = "MyList";
    // title
    public static final String MY_LIST_TITLE = "title";
    // image
    public static final String MY_LIST_IMAGE = "image";

    // FourActivities
    public static final String FourActivities = "FourActivities";
    // Text
    public static final String FourActivities_Text = "text";
    // image
    public static final String FourActivities_Image = "image";
}
