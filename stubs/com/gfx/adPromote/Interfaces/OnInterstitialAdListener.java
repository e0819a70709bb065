/*
 * Stand-in for the promote-ad library, which no registry here serves: only the members that
 * PromoteManager, ActivityMain and the preview pages call. It promotes nothing and reaches no
 * server.
 */
package com.gfx.adPromote.Interfaces;

public interface OnInterstitialAdListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdFailedToLoad(String message);

    void onInterstitialAdClosed();

    void onInterstitialAdClicked();
}
