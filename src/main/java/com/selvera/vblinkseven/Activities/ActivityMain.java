/*
 * Runs the home screen: a background image spins, a native promotion card takes the logo's place
 * once it loads, and three buttons lead onward. onCreate builds the PromoteManager, asks the Play
 * in-app review API for a review flow, starts the animation and loads the native card, in that
 * order. The start button hands the intent for the first welcome page to
 * promoteManager.showInterstitial, the rate button opens the rating dialog, and the privacy button
 * opens the privacy page directly. The rating dialog is kept in a field so that its own listeners
 * can close it.
 */
package com.selvera.vblinkseven.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gfx.adPromote.Interfaces.OnNativeListener;
import com.gfx.adPromote.NativePromote;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.selvera.vblinkseven.AdManager.AdNetwork.PromoteManager;
import com.selvera.vblinkseven.Helper.Utils;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.Views.ButtonView;

import java.util.Objects;

public class ActivityMain extends AppCompatActivity {


    /**
     * Holds the dialog from the latest setExitAlert call; each call overwrites it, so the cancel
     * and rating listeners close whichever dialog was created last.
     */
    private AlertDialog ratingAlert;
    /**
     * Created in onCreate before the start button's listener is set, and the listener depends on
     * it being non-null.
     */
    private PromoteManager promoteManager;

    /**
     * Nothing here leads to ActivityList; the start button opens only the first of the four
     * welcome pages.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //promote layout builder
        promoteManager = new PromoteManager(this);

        //google play in app review manager
        initializeReviewManager();

        //set animation of image background
        setRotateAnimation(findViewById(R.id.rotate));//this image just changed with animation

        //load our native ad
        buildOurNativeAd();

        ButtonView startButton = findViewById(R.id.button_start);
        ButtonView rateButton = findViewById(R.id.button_rate_us);
        ButtonView privacyButton = findViewById(R.id.button_privacy);

        startButton.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), ActivityWelcome_1.class);
            promoteManager.showInterstitial(intent, false);
        });

        rateButton.setOnClickListener(view -> {
            //show rate alert
            setExitAlert(false);
        });

        privacyButton.setOnClickListener(view -> {
            //show privacy and policy page
            startActivity(new Intent(getApplicationContext(), ActivityPrivacy.class));
        });
    }

    /**
     * The logo and the native card are shown one at a time. A successful load hides the logo and
     * shows the card, a failed load does the reverse, and a click is ignored. Styling is set
     * before the listener so the card already has it if it loads.
     */
    private void buildOurNativeAd() {
        RelativeLayout logo = findViewById(R.id.logo_home);
        NativePromote nativePromote = findViewById(R.id.native_ad);
        nativePromote.setButtonColor("#1C7DCA");
        nativePromote.setButtonTitle("Play Now");
        nativePromote.setRadiusButton(10);
        nativePromote.setOnNativeListener(new OnNativeListener() {
            @Override
            public void onNativeAdLoaded() {
                logo.setVisibility(View.GONE);
                nativePromote.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdFailedToLoad(String s) {
                logo.setVisibility(View.VISIBLE);
                nativePromote.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked() {

            }
        });
    }

    /**
     * The review request is asynchronous. The flow is launched with this activity only when the
     * request succeeds, and the flow's result is ignored. A failed request shows nothing. This
     * runs every time onCreate runs.
     */
    private void initializeReviewManager() {
        // Create an instance of ReviewManager
        ReviewManager manager = ReviewManagerFactory.create(getApplicationContext());
        // Next, we launch the in-app review flow
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                //get result
                ReviewInfo reviewInfo = task.getResult();
                //set flow
                Task<Void> flow = manager.launchReviewFlow(ActivityMain.this, reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // disregard this event
                    }
                });
            }
        });
    }

    /**
     * Turns the image a full 360 degrees about its own centre every 8000 ms at a constant speed,
     * repeating without end.
     */
    private void setRotateAnimation(ImageView rotate) {
        //rotate background image
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotate.startAnimation(rotateAnimation);
    }

    /**
     * status decides whether the "never" button also finishes this activity; the rate button
     * passes false, so there only the dialog closes. The dialog can't be dismissed with Back or an
     * outside touch, so it closes only through the "never" button or a high enough rating.
     */
    private void setExitAlert(boolean status) {
        //show exit alert
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMain.this);
        // The layout is inflated with no parent because the dialog supplies its own window for it.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_rate, null);
        builder.setView(view).setCancelable(false);
        ratingAlert = builder.create();
        ratingAlert.show();
        // The window exists only once show() has run, so the transparent background is set
        // afterwards; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(ratingAlert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //init cancel button
        View cancel = view.findViewById(R.id.never);
        cancel.setOnClickListener(v -> {
            if (ratingAlert != null)
                ratingAlert.cancel();//close dialog
            if (status)
                finish();//close application
        });


        //init rating bar
        RatingBar ratingBar = view.findViewById(R.id.ratingbar);
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            // fromUser skips changes made from code. Only a user rating of 3 or more is stored
            // through Utils and closes the dialog; for example, 2.5 leaves it open so the user can
            // change the rating.
            if (fromUser) {
                if (rating >= 3) {
                    //set in shared pref.
                    Utils.setRateApplication(getApplicationContext());
                    if (ratingAlert != null)
                        ratingAlert.cancel();//close dialog
                }
            }
        });
    }
}
