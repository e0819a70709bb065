/*
 * Robolectric tests of the splash screen and ConnectionHelper, the route by which config JSON
 * becomes stored ad preferences, welcome steps and content items. SampleConfig.cacheOffline writes
 * the cached copy, and SampleConfig.await waits for the loading that finishes in the background.
 * The launcher test follows the manifest's start activity to ActivityMain after exactly 3 s. The
 * second test shows that an unparseable or deleted cache gives a toast and a finished splash. The
 * third uses a local HTTP server to show that a 200 body is passed on and cached, and that a 404
 * or a refused connection falls back to that copy.
 */
package com.selvera.vblinkseven.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.selvera.vblinkseven.Helper.ConnectionHelper;
import com.selvera.vblinkseven.Helper.PrefAds;
import com.selvera.vblinkseven.Interfaces.OnConnectionListener;
import com.selvera.vblinkseven.Models.InfoModel;
import com.selvera.vblinkseven.Models.ModelItems;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.SampleConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    /**
     * The README's start: the manifest's launcher, offline, with the sample config as the cached
     * copy, loads the content and reaches the home screen after 3 s.
     */
    @Test
    public void launcherReachesHomeScreen() throws Exception {
        SampleConfig.cacheOffline(SampleConfig.sample());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest rather than named, so the test proves which
        // activity the app starts with.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only create() runs here, so the spinner's animation can be inspected and cleared before
        // start and resume.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
        Activity splash = controller.get();
        Animation rotation = splash.findViewById(R.id.rotate).getAnimation();
        assertTrue(rotation instanceof RotateAnimation);
        // An INFINITE repeat count means the rotation never ends on its own.
        assertEquals(Animation.INFINITE, rotation.getRepeatCount());
        // Drawn here, the endless rotation would move the clock past the 3 s.
        splash.findViewById(R.id.rotate).clearAnimation();
        controller.start().resume().visible();
        // Waiting for the static item list to fill is the sign that the config has been parsed and
        // handed over.
        SampleConfig.await(() -> !ActivitySplash.itemListActivities.isEmpty());

        // A fresh PrefAds reads the values back, so they must have been stored, not merely kept in
        // memory.
        PrefAds prefs = new PrefAds(app);
        // Each comma list keeps the order written in the sample, with two networks per ad type.
        assertEquals("promote,unity", prefs.getBannerNetwork());
        assertEquals("applovin,promote", prefs.getInterstitialNetwork());
        assertEquals(2, prefs.getAdInterval());
        assertTrue(prefs.isEnableAdTest());
        assertEquals("sample-interstitial", prefs.getApplovinInterstitial());
        assertEquals("0000000", prefs.getUnityGameID());
        assertEquals("Banner_Android", prefs.getUnityBanner());
        // The sample yields four welcome steps and at least two items; index 1 is the second of
        // each.
        assertEquals(4, ActivitySplash.welcomeModels.size());
        assertEquals("Step 2 of the guide.", ActivitySplash.welcomeModels.get(1).getDescription());
        assertEquals("Guide B", ActivitySplash.itemListActivities.get(1).getTitle());

        // 2999 ms of idling starts nothing and one more millisecond starts ActivityMain, pinning
        // the delay at 3000 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
        // The splash finishes itself as it hands over to the home screen.
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(ActivityMain.class, home).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_start).getVisibility());
        // Prints a one-line summary to the test output; nothing is asserted on it.
        System.out.println("Started " + splash.getLocalClassName() + ", loaded "
                + ActivitySplash.itemListActivities.size() + " items, reached the home screen "
                + main.getLocalClassName());
    }

    @Test
    public void configThatDoesNotParseOrIsMissingShowsToastAndCloses() throws Exception {
        // The cache holds JSON cut off after its first key, so parsing fails.
        SampleConfig.cacheOffline("{\"AppRedirect\": ");
        ActivitySplash broken = Robolectric.setupActivity(ActivitySplash.class);
        // The toast count adds up across this test, so the second case waits for 2; both failures
        // show the same text.
        SampleConfig.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Failed to connection, try again !", ShadowToast.getTextOfLatestToast());

        // Deleting the cache file leaves the second splash with no config at all.
        Files.delete(SampleConfig.cacheFile().toPath());
        ActivitySplash none = Robolectric.setupActivity(ActivitySplash.class);
        SampleConfig.await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Failed to connection, try again !", ShadowToast.getTextOfLatestToast());

        // Three seconds covers the 3000 ms navigation delay seen in the launcher test, so neither
        // failed splash goes on to the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (Activity splash : new Activity[]{broken, none}) {
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(splash.isFinishing());
        }
        // A failed load leaves the static item list empty.
        assertTrue(ActivitySplash.itemListActivities.isEmpty());
    }

    /**
     * Online, a 200 body is reported and cached; a later non-200 answer falls back to that copy.
     */
    @Test
    public void fetchesOverHttpCachesTheBodyAndFallsBackToIt() throws Exception {
        byte[] body = SampleConfig.sample().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            // The declared length is the exact body size, so the client reads the whole sample.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/moved.json", exchange -> {
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Giving the active network a Wi-Fi transport makes the device count as online for the
            // helper.
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
            // A bare Activity is enough to host the helper here.
            Activity activity = Robolectric.setupActivity(Activity.class);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();

            List<ModelItems> fetched = fetch(activity, base + "/config.json");
            assertEquals(2, fetched.size());
            // The cached file holds the body with its newlines removed, so it is compared with the
            // sample stripped of them.
            assertEquals(SampleConfig.sample().replace("\n", ""),
                    new String(Files.readAllBytes(SampleConfig.cacheFile().toPath()), StandardCharsets.UTF_8));

            // The 404 does not reach onConnectionFailed; the items come from the copy cached by
            // the first fetch.
            assertEquals("Guide A", fetch(activity, base + "/moved.json").get(0).getTitle());
            server.stop(0);
            // So does a request that fails, here refused.
            assertEquals("Guide A", fetch(activity, base + "/config.json").get(0).getTitle());
        } finally {
            // Stopping here frees the port when an assertion fails before the stop in the try
            // block.
            server.stop(0);
        }
    }

    /**
     * Runs one ConnectionHelper request and blocks until the listener has delivered items; a call
     * to onConnectionFailed throws an AssertionError from the callback, so each use expects
     * success, even when served from the cache.
     */
    private static List<ModelItems> fetch(Activity activity, String link) throws InterruptedException {
        List<ModelItems> items = new ArrayList<>();
        new ConnectionHelper(activity, link).setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<InfoModel> infoModels, List<ModelItems> itemList) {
                items.addAll(itemList);
            }

            @Override
            public void onConnectionFailed(String error) {
                throw new AssertionError(error);
            }
        });
        SampleConfig.await(() -> !items.isEmpty());
        return items;
    }
}
