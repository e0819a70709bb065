/*
 * Groups compile-time constants for the app: one boolean flag and three fixed string settings.
 */
package com.selvera.vblinkseven;

public class GFX {
    /**
     * As a static final constant, this value is inlined into code that reads it, so changing it
     * means recompiling that code.
     */
    public static final boolean LOAD_ADS_ID_FROM_CACHE = true;

    public static final String AppLink = "https://www.dropbox.com/s/examplefileid/config.json?dl=1";
    public static final String OneSignalNotification = "";
    public static final String PRIVACY_POLICY = "https://sites.google.com/view";

}
