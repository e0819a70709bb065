/*
 * Robolectric tests of the home screen, each starting from a freshly set-up ActivityMain with the
 * main looper drained. They check that the promo text takes the logo's place and a review request
 * is logged, and that start opens the first welcome page. They check that the rate dialog opens
 * the store listing from three stars and that its never button closes it without navigating. They
 * also check that the privacy button shrinks on press and opens ActivityPrivacy, whose web view is
 * given GFX.PRIVACY_POLICY.
 */
package com.selvera.vblinkseven.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvera.vblinkseven.GFX;
import com.selvera.vblinkseven.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private ActivityMain main;

    @Before
    public void openHomeScreen() {
        main = Robolectric.setupActivity(ActivityMain.class);
        // Draining the looper runs whatever setup posted, so every test sees the screen after that
        // work has finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativePromoReplacesLogoReviewIsRequestedAndStartOpensWelcome() {
        assertEquals(View.GONE, main.findViewById(R.id.logo_home).getVisibility());
        TextView promo = main.findViewById(R.id.native_ad);
        assertEquals(View.VISIBLE, promo.getVisibility());
        assertEquals("Play Now", promo.getText().toString());
        // The review request is seen only through the PlayCore log tag, matched by substring on
        // each message.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")));

        main.findViewById(R.id.button_start).performClick();
        assertEquals(ActivityWelcome_1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The home screen stays alive behind the welcome page rather than finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateDialogOpensStoreFromThreeStarsAndNeverOnlyCloses() {
        main.findViewById(R.id.button_rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RatingBar stars = dialog.findViewById(R.id.ratingbar);
        // Each right-arrow press raises the rating by one star, so two presses give 2, which the
        // next assert pins; below three stars the dialog stays open and nothing starts.
        for (int i = 0; i < 2; i++) {
            stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals(2f, stars.getRating(), 0f);
        assertTrue(dialog.isShowing());
        // The store intent is looked for on the application's shadow, not the activity's, here and
        // after the third star.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The third press reaches 3 stars, which closes the dialog and starts a view of the market
        // details URI for this package.
        stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.selvera.vblinkseven", store.getDataString());

        // A fresh dialog is opened for the never path because the first one has already closed.
        main.findViewById(R.id.button_rate_us).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.never).performClick();
        assertFalse(again.isShowing());
        assertFalse(main.isFinishing());
        // Never only dismisses: the activity keeps running and no intent is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Pressing a ButtonView shrinks it to 95%; releasing restores it and clicks. */
    @Test
    public void pressedPrivacyButtonShrinksThenOpensPrivacyPage() {
        View privacy = main.findViewById(R.id.button_privacy);
        privacy.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(0.95f, privacy.getScaleX(), 0f);
        assertEquals(0.95f, privacy.getScaleY(), 0f);
        privacy.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(1f, privacy.getScaleX(), 0f);
        // Idling runs anything the release posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPrivacy.class.getName(), intent.getComponent().getClassName());
        // The captured intent itself builds the privacy screen, so it is reached the way a tap
        // reaches it.
        ActivityPrivacy page = Robolectric.buildActivity(ActivityPrivacy.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        // The shadow records the last URL passed to loadUrl; the page is not fetched.
        assertEquals(GFX.PRIVACY_POLICY, shadowOf(webView).getLastLoadedUrl());
    }
}
