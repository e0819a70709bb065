/*
 * Shows page three of the four-page preview, entry 2 of the static list filled by
 * FirstMainPreview. That list needs at least three entries or get(2) throws
 * IndexOutOfBoundsException. Next passes a FourthPreview intent to an interstitial from the first
 * ad network. Previous starts SecondPreview and back returns to ActivityList, and both finish this
 * screen.
 */
package com.selvera.vblinkseven.Activities.PreviewActivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gfx.adPromote.Interfaces.OnNativeListener;
import com.gfx.adPromote.NativePromote;
import com.selvera.vblinkseven.Activities.ActivityList;
import com.selvera.vblinkseven.AdManager.AdManager;
import com.selvera.vblinkseven.AdManager.AdNetwork.PromoteManager;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.Views.ButtonView;

public class ThirdPreview extends AppCompatActivity {

    private TextView content;
    private ImageView picture;
    private AdManager adManager;
    private PromoteManager promoteManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_preview);
        adManager = new AdManager(this);
        // Uses FirstAdNetwork, the same as page one, while page two uses SecondAdNetwork.
        adManager.buildInterstitial(AdManager.FirstAdNetwork);
        promoteManager = new PromoteManager(this);

        content = findViewById(R.id.pager_description);
        picture = findViewById(R.id.pager_preview);
        TextView counter = findViewById(R.id.counter);
        ButtonView next = findViewById(R.id.button_next);
        ButtonView previous = findViewById(R.id.button_previous);

        counter.setText("3/4");

        // Index 2 matches the "3/4" label; updatePreviewInfo also sets up the native ad.
        updatePreviewInfo(2);

        next.setOnClickListener(view -> {
            Intent fourth = new Intent(getApplicationContext(), FourthPreview.class);
            adManager.showInterstitial(fourth, true);
            overridePendingTransition(0, 0);
        });

        previous.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), SecondPreview.class));
            // Finishing removes this page, so a new SecondPreview replaces it rather than stacking
            // on top.
            finish();
        });

        findViewById(R.id.back).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), ActivityList.class));
            finish();
        });

    }

    private void updatePreviewInfo(int i) {
        // The application context ties the load to the app's lifecycle. ALL disk caching keeps
        // both source and transformed images, and holder_image fills the view until loading ends.
        content.setText(FirstMainPreview.activitiesList.get(i).getContent());
        Glide.with(getApplicationContext())
                .load(FirstMainPreview.activitiesList.get(i).getPreview())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.holder_image)
                .into(picture);
        buildOurNativeAd();
    }

    private void buildOurNativeAd() {
        NativePromote nativePromote = findViewById(R.id.native_ad);
        nativePromote.setRadiusButton(10);
        // The view is shown when an ad loads and set to GONE on failure, so a failed ad collapses
        // out of the layout.
        nativePromote.setOnNativeListener(new OnNativeListener() {
            @Override
            public void onNativeAdClicked() {

            }

            @Override
            public void onNativeAdLoaded() {
                nativePromote.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNativeAdFailedToLoad(String error) {
                nativePromote.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (promoteManager != null) {
            // Runs on every resume, so the banner is built again whenever this page comes back to
            // the front.
            promoteManager.buildBannerPromote();
        }
    }

    @Override
    public void onBackPressed() {
        // Disable back button method
    }
}
