/*
 * Checks how Utils opens store pages, shares the app and opens the privacy policy under
 * Robolectric: each test registers handler activities with the shadow package manager, calls
 * Utils, then reads the next started intent and the latest toast.
 */
package com.selvera.vblinkseven.Helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Application app;

    @Before
    public void onlyRegisteredActivitiesStart() {
        app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting an intent that no registered activity resolves
        // throws ActivityNotFoundException instead of being recorded, so the tests see only the
        // intents Utils could really open.
        shadowOf(app).checkActivities(true);
    }

    /** Registers an activity of packageName that opens intent. */
    private void handles(Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = "Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private Intent storeIntent(String link) {
        // Pinning the store package means this intent resolves only once handles registers that
        // exact package.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(Utils.GG_VENDING);
    }

    /** Without the store app, a browser opens the https link. */
    private void opensInBrowser(Runnable open, String link) {
        handles(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), "org.example.browser");
        open.run();
        // getNextStartedActivity consumes the recorded intent, so the next check does not see it
        // again.
        assertEquals(link, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void storePageTriesMarketLinkThenHttpsLinkThenToast() {
        opensInBrowser(() -> Utils.setRateApplication(app),
                "https://play.google.com/store/apps/details?id=com.selvera.vblinkseven");
        opensInBrowser(() -> Utils.setOpenByPackage(app, "org.example.other"),
                "https://play.google.com/store/apps/details?id=org.example.other");

        // Once the store app is registered, the market link resolves and wins over the https link.
        handles(storeIntent("market://details?id=com.selvera.vblinkseven"), Utils.GG_VENDING);
        Utils.setRateApplication(app);
        assertEquals("market://details?id=com.selvera.vblinkseven", shadowOf(app).getNextStartedActivity().getDataString());

        // No handler is registered for this package's links, so nothing starts and Utils is
        // expected to show its not-available toast.
        Utils.setOpenByPackage(app, "org.example.missing");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Utils.NotAvailableMessage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsStoreLinkAndPrivacyWithoutBrowserShowsToast() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        handles(share, "org.example.messages");
        Utils.setShareApplication(app);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("Install from Google play store : \nhttps://play.google.com/store/apps/details?id=com.selvera.vblinkseven",
                sent.getStringExtra(Intent.EXTRA_TEXT));

        // Each test starts with a fresh application, so no browser is registered here and the
        // policy link cannot open.
        Utils.setPrivacyPolicyApplication(app);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(Utils.NotAvailableMessage, ShadowToast.getTextOfLatestToast());
    }
}
