/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: only the members that
 * ApplovinManager calls. It shows no real ads and reaches no server.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
