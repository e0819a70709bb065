/*
 * Robolectric tests of the four welcome pages, the item list and the four preview pages of one
 * item, all on the sample config. Before each test the interval is raised to 1000 and the static
 * ad counter is zeroed. Small helpers read texts, wait for images to arrive and check which
 * activity a screen started. The welcome pages step forward and back and fall back to placeholder
 * texts for missing steps. A list row opens the previews at its index, and the previews keep that
 * item across their pages.
 */
package com.selvera.vblinkseven.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvera.vblinkseven.Activities.PreviewActivities.FirstMainPreview;
import com.selvera.vblinkseven.Activities.PreviewActivities.FourthPreview;
import com.selvera.vblinkseven.Activities.PreviewActivities.SecondPreview;
import com.selvera.vblinkseven.Activities.PreviewActivities.ThirdPreview;
import com.selvera.vblinkseven.AdManager.AdManager;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.SampleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The content screens on the sample config, with an interval that keeps the network
 * interstitials away; the promote interstitials of page 4 and of the last preview still show.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkthroughTest {

    @Before
    public void loadConfig() throws Exception {
        // The replacement must match the sample's exact text, or the interval stays at 2.
        SampleConfig.load(SampleConfig.sample().replace("\"IntervalClick\": 2", "\"IntervalClick\": 1000"));
        // The counter is a static field, so it is zeroed before each test.
        AdManager.counterAdServing = 0;
    }

    private static void assertOpened(Activity from, Class<?> to) {
        // getNextStartedActivity consumes the intent, so repeated calls check successive starts in
        // order.
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitImage(View view) throws InterruptedException {
        // Images arrive asynchronously; await polls for a drawable, and the assert fails if await
        // returned without one.
        SampleConfig.await(() -> ((ImageView) view).getDrawable() != null);
        assertTrue(((ImageView) view).getDrawable() != null);
    }

    /** The promote interstitial shows first; navigation follows once it is closed. */
    private static void closePromoteAd(Activity from) {
        // Nothing may start while the ad dialog is up; dismissing it and draining the looper lets
        // the navigation run.
        assertNull(shadowOf(from).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void welcomePagesShowTheirStepsAndLeadToTheList() throws Exception {
        ActivityWelcome_1 first = Robolectric.setupActivity(ActivityWelcome_1.class);
        assertEquals("Welcome 1", text(first, R.id.title_1));
        assertEquals("Step 1 of the guide.", text(first, R.id.description_1));
        awaitImage(first.findViewById(R.id.preview_1));
        // Next finishes the page as it opens the following one, so pages do not stack.
        first.findViewById(R.id.button_next_1).performClick();
        assertOpened(first, ActivityWelcome_2.class);
        assertTrue(first.isFinishing());

        ActivityWelcome_3 third = Robolectric.setupActivity(ActivityWelcome_3.class);
        assertEquals("Welcome 3", text(third, R.id.title_3));
        // Previous reaches page 2 by starting it, and page 3 finishes.
        third.findViewById(R.id.button_previous_3).performClick();
        assertOpened(third, ActivityWelcome_2.class);
        assertTrue(third.isFinishing());

        ActivityWelcome_4 last = Robolectric.setupActivity(ActivityWelcome_4.class);
        assertEquals("Step 4 of the guide.", text(last, R.id.description_4));
        // Idling runs what page 4 posted during setup before play is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        last.findViewById(R.id.button_play).performClick();
        closePromoteAd(last);
        assertOpened(last, ActivityList.class);
        assertTrue(last.isFinishing());

        ActivityWelcome_1 again = Robolectric.setupActivity(ActivityWelcome_1.class);
        // Back on page 1 finishes the page.
        again.findViewById(R.id.button_back_1).performClick();
        assertTrue(again.isFinishing());

        // Pages whose step the config lacks show their fallback texts.
        ActivitySplash.welcomeModels = ActivitySplash.welcomeModels.subList(0, 1);
        // Only step 0 remains, so pages 2, 3 and 4, asking for indexes 1 to 3, find no step.
        assertEquals("is no title", text(Robolectric.setupActivity(ActivityWelcome_2.class), R.id.title_2));
        assertEquals("is no title", text(Robolectric.setupActivity(ActivityWelcome_3.class), R.id.title_3));
        assertEquals("is no description", text(Robolectric.setupActivity(ActivityWelcome_4.class), R.id.description_4));
    }

    @Test
    public void listShowsARowPerItemAndOpensTheTappedOnesPreview() throws Exception {
        ActivityList list = Robolectric.setupActivity(ActivityList.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The sample has two items, so the list lays out two rows.
        assertEquals(2, rows.getChildCount());
        View second = rows.getChildAt(1);
        assertEquals("Guide B", ((TextView) second.findViewById(R.id.items_title)).getText().toString());
        awaitImage(second.findViewById(R.id.preview_items));

        // Tapping a row opens the first preview with the row's index as an extra; the default of
        // -1 makes a missing extra fail the check.
        second.findViewById(R.id.items).performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(FirstMainPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(FirstMainPreview.EXTRA_POSITION, -1));

        // Back starts the home screen and finishes the list.
        list.findViewById(R.id.back).performClick();
        assertOpened(list, ActivityMain.class);
        assertTrue(list.isFinishing());
    }

    @Test
    public void previewPagesShowTheChosenItemsFourEntries() throws Exception {
        // Position 1 selects the second item, Guide B.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FirstMainPreview.class)
                .putExtra(FirstMainPreview.EXTRA_POSITION, 1);
        FirstMainPreview first = Robolectric.buildActivity(FirstMainPreview.class, open).setup().get();
        assertEquals("1/4", text(first, R.id.counter));
        assertEquals("Guide B, part 1.", text(first, R.id.pager_description));
        // Previous is hidden on the first of the four pages.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.button_previous).getVisibility());
        awaitImage(first.findViewById(R.id.pager_preview));
        assertEquals(View.VISIBLE, first.findViewById(R.id.native_ad).getVisibility());
        first.findViewById(R.id.button_next).performClick();
        assertOpened(first, SecondPreview.class);

        // Later pages are set up without any extra yet still show Guide B, so the chosen item
        // carries over from the first page.
        SecondPreview second = Robolectric.setupActivity(SecondPreview.class);
        assertEquals("2/4", text(second, R.id.counter));
        assertEquals("Guide B, part 2.", text(second, R.id.pager_description));
        second.findViewById(R.id.button_previous).performClick();
        assertOpened(second, FirstMainPreview.class);
        // A first page built without the extra also shows Guide B rather than the first item.
        assertEquals("Guide B, part 1.", text(Robolectric.setupActivity(FirstMainPreview.class), R.id.pager_description));

        ThirdPreview third = Robolectric.setupActivity(ThirdPreview.class);
        assertEquals("Guide B, part 3.", text(third, R.id.pager_description));
        third.findViewById(R.id.button_next).performClick();
        assertOpened(third, FourthPreview.class);
        // Each started intent is read in turn; back from a preview opens the list.
        third.findViewById(R.id.back).performClick();
        assertOpened(third, ActivityList.class);

        FourthPreview fourth = Robolectric.setupActivity(FourthPreview.class);
        assertEquals("4/4", text(fourth, R.id.counter));
        assertEquals("Guide B, part 4.", text(fourth, R.id.pager_description));
        // Next on the last page shows the promote ad first and only then returns to the list.
        fourth.findViewById(R.id.button_next).performClick();
        closePromoteAd(fourth);
        assertOpened(fourth, ActivityList.class);
        assertTrue(fourth.isFinishing());
    }
}
