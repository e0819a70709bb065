/*
 * Robolectric tests of the update screen and the route to it. A cached config whose redirect
 * status is On sends the splash to UpdateActivity with the link and leaves the banner network
 * preference at 0, and a ConnectionHelper built on the application opens the same screen. The
 * update button opens the link with ACTION_VIEW when some app resolves it, and shows a toast when
 * the link is the string null or nothing can open it; the close button finishes the screen.
 */
package com.selvera.vblinkseven.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.selvera.vblinkseven.Helper.ConnectionHelper;
import com.selvera.vblinkseven.Helper.PrefAds;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.SampleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    /**
     * The link written into the config and expected back in the view intent.
     */
    private static final String LINK = "https://example.org/new-version";

    /** A redirect status of "On" opens the update screen instead of saving the config. */
    @Test
    public void redirectOpensUpdateWhoseButtonOpensTheLinkAndCloseFinishes() throws Exception {
        // Both replacements must match the sample's exact spacing, otherwise the config is left
        // unchanged and the redirect stays off.
        SampleConfig.cacheOffline(SampleConfig.sample()
                .replace("\"status\": \"off\"", "\"status\": \"On\"")
                .replace("\"redirect_link\": \"null\"", "\"redirect_link\": \"" + LINK + "\""));
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        // The splash finishes once it has opened the update screen, so isFinishing serves as the
        // wait condition.
        SampleConfig.await(splash::isFinishing);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        // 0 rather than the sample's promote,unity shows that the config's ad settings were not
        // stored.
        assertEquals("0", new PrefAds(RuntimeEnvironment.getApplication()).getBannerNetwork());
        // Built from a plain Context, the helper opens the update screen all the same.
        Application app = RuntimeEnvironment.getApplication();
        new ConnectionHelper(app, "https://content.example/config.json");
        // peek leaves the intent in place for the get that follows.
        SampleConfig.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(UpdateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A browser is registered for exactly this view intent so the button's intent resolves;
        // without it the no-app toast of the next test appears.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK));
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.browser";
        viewer.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, viewer);
        // The intent captured from the splash builds the screen, so the link arrives as it does in
        // the app.
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
        update.findViewById(R.id.update).performClick();
        assertEquals(LINK, shadowOf(update).getNextStartedActivity().getDataString());

        update.findViewById(R.id.close).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void nullLinkOrNoViewerShowsToast() {
        // The literal string null, as the sample's redirect_link holds, counts as no link.
        UpdateActivity nullLink = Robolectric.buildActivity(UpdateActivity.class,
                new Intent().putExtra(UpdateActivity.EXTRA_UPDATE, "null")).setup().get();
        nullLink.findViewById(R.id.update).performClick();
        assertEquals("failed to open update link.", ShadowToast.getTextOfLatestToast());

        // A real link that no app resolves gives a different toast and starts nothing.
        UpdateActivity noViewer = Robolectric.buildActivity(UpdateActivity.class,
                new Intent().putExtra(UpdateActivity.EXTRA_UPDATE, LINK)).setup().get();
        noViewer.findViewById(R.id.update).performClick();
        assertEquals("There is no app available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noViewer).getNextStartedActivity());
    }
}
