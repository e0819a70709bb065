/*
 * Robolectric tests of AdManager, which builds banners and interstitials from the networks stored
 * in PrefAds. Each test zeroes the static click counter and edits preferences directly, then reads
 * the banner from the adView container of a screen. They cover which network's view appears and
 * when the shimmer hides, and how FirstAdNetwork and SecondAdNetwork pick from a comma list. They
 * also cover how the interval decides whether showInterstitial shows a DialogAd before navigating,
 * and how the promote network uses its own banner view and a dialog that navigates once dismissed.
 */
package com.selvera.vblinkseven.AdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.selvera.vblinkseven.Activities.ActivityList;
import com.selvera.vblinkseven.Activities.ActivityMain;
import com.selvera.vblinkseven.Activities.ActivityWelcome_1;
import com.selvera.vblinkseven.Activities.ActivityWelcome_2;
import com.selvera.vblinkseven.Helper.PrefAds;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.SampleConfig;
import com.unity3d.services.banners.BannerView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private PrefAds prefs;

    @Before
    public void resetCount() {
        prefs = new PrefAds(RuntimeEnvironment.getApplication());
        AdManager.counterAdServing = 0;
    }

    private static View banner(Activity activity) {
        // The banner is the container's first child, or null while none has been added.
        return ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
    }

    /** A screen whose layout is set and whose banner is not built yet. */
    private static Activity listNotResumed() {
        // Stopping at create() lets a test call buildBanner itself and watch each step.
        return Robolectric.buildActivity(ActivityList.class).create().get();
    }

    private static void assertOpened(Activity from, Class<?> to) {
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screensShowTheBannerOfTheConfiguredNetworkAfterTheShimmer() throws Exception {
        // With applovin first, page 1 shows a MaxAdView and page 2 a Unity BannerView.
        SampleConfig.load(SampleConfig.sample().replace("promote,unity", "applovin,unity"));
        ActivityWelcome_1 first = Robolectric.setupActivity(ActivityWelcome_1.class);
        assertTrue(banner(first) instanceof MaxAdView);
        assertEquals(View.GONE, first.findViewById(R.id.shimmerBanner).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.adView).getVisibility());
        assertTrue(banner(Robolectric.setupActivity(ActivityWelcome_2.class)) instanceof BannerView);

        Activity list = listNotResumed();
        new AdManager(list).buildBanner(AdManager.FirstAdNetwork);
        // Right after buildBanner the shimmer shows and no banner exists; both change only once
        // the looper runs.
        assertEquals(View.VISIBLE, list.findViewById(R.id.shimmerBanner).getVisibility());
        assertNull(banner(list));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner(list) instanceof MaxAdView);
        assertEquals(View.GONE, list.findViewById(R.id.shimmerBanner).getVisibility());

        // A banner destroyed before its load reports is never shown.
        prefs.setBannerNetwork("unity");
        Activity closed = listNotResumed();
        AdManager adManager = new AdManager(closed);
        adManager.buildBanner(AdManager.FirstAdNetwork);
        // Destroying before idling means the load finishes after destroy, and its view is not
        // added.
        adManager.onDestroyBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner(closed));
    }

    /** The second entry is taken only from a list of exactly two; an unknown name hides the banner. */
    @Test
    public void bannerNetworkChoiceRules() {
        // Three entries is not exactly two, so SecondAdNetwork falls back to the first entry,
        // unity.
        prefs.setBannerNetwork("unity,applovin,promote");
        Activity three = listNotResumed();
        new AdManager(three).buildBanner(AdManager.SecondAdNetwork);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner(three) instanceof BannerView);

        // MAX also selects the AppLovin view, and a single entry serves as the second choice.
        prefs.setBannerNetwork("MAX");
        Activity one = listNotResumed();
        new AdManager(one).buildBanner(AdManager.SecondAdNetwork);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(banner(one) instanceof MaxAdView);

        // An unrecognised name hides bannerAd at once, without any idling.
        prefs.setBannerNetwork("admob");
        Activity unknown = listNotResumed();
        new AdManager(unknown).buildBanner(AdManager.FirstAdNetwork);
        assertEquals(View.GONE, unknown.findViewById(R.id.bannerAd).getVisibility());
    }

    /** With interval 2 the first call navigates at once and the second shows the dialog first. */
    @Test
    public void everyIntervalthCallShowsTheNetworksAdAfterTheDialog() throws Exception {
        prefs.setInterstitialNetwork("applovin");
        prefs.setAdInterval(2);
        ActivityWelcome_1 page = Robolectric.setupActivity(ActivityWelcome_1.class);
        page.findViewById(R.id.button_next_1).performClick();
        assertOpened(page, ActivityWelcome_2.class);
        // No dialog exists at all, so the first tap showed none.
        assertNull(ShadowDialog.getLatestDialog());

        ActivityWelcome_1 again = Robolectric.setupActivity(ActivityWelcome_1.class);
        again.findViewById(R.id.button_next_1).performClick();
        DialogAd dialog = (DialogAd) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog shows nothing has started; the start then comes on its own, without a
        // dismiss, closing the dialog and finishing the page.
        assertNull(shadowOf(again).peekNextStartedActivity());
        SampleConfig.await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertOpened(again, ActivityWelcome_2.class);
        assertFalse(dialog.isShowing());
        assertTrue(again.isFinishing());
    }

    @Test
    public void unityAdWithIntervalZeroShowsOnEveryCallAndNothingLoadedNavigatesAtOnce() throws Exception {
        prefs.setInterstitialNetwork("unity");
        // Interval 0 shows the ad on every call.
        prefs.setAdInterval(0);
        Activity list = Robolectric.setupActivity(ActivityList.class);
        AdManager adManager = new AdManager(list);
        adManager.buildInterstitial(AdManager.FirstAdNetwork);
        // Idling runs the work buildInterstitial posted before the ad is shown.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = new Intent(list, ActivityMain.class);
        adManager.showInterstitial(home, false);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAd);
        // A double tap: each dialog closes and each call navigates.
        adManager.showInterstitial(home, false);
        // Each call opened its own dialog; both close without being dismissed, and each call then
        // starts ActivityMain once.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        SampleConfig.await(() -> !dialogs.get(0).isShowing() && !dialogs.get(1).isShowing());
        assertOpened(list, ActivityMain.class);
        assertOpened(list, ActivityMain.class);

        // An unknown network builds no interstitial, so the call navigates at once, and with true
        // the screen also finishes.
        prefs.setInterstitialNetwork("admob");
        AdManager none = new AdManager(list);
        none.buildInterstitial(AdManager.SecondAdNetwork);
        none.showInterstitial(home, true);
        assertOpened(list, ActivityMain.class);
        assertTrue(list.isFinishing());
    }

    /** Promote: its banner in its own place, its interstitial navigating once closed. */
    @Test
    public void promoteBannerAndInterstitial() {
        prefs.setBannerNetwork("promote");
        prefs.setInterstitialNetwork("promote");
        prefs.setAdInterval(1);
        Activity list = Robolectric.setupActivity(ActivityList.class);
        // The promote banner has its own view, bannerPromote, and the shimmer is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.bannerPromote).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.shimmerBanner).getVisibility());

        AdManager adManager = new AdManager(list);
        adManager.buildInterstitial(AdManager.FirstAdNetwork);
        shadowOf(Looper.getMainLooper()).idle();
        adManager.showInterstitial(new Intent(list, ActivityMain.class), true);
        // With interval 1 the promote ad shows on this call, and nothing starts until its dialog
        // is dismissed.
        assertNull(shadowOf(list).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(list, ActivityMain.class);
        assertTrue(list.isFinishing());
    }
}
