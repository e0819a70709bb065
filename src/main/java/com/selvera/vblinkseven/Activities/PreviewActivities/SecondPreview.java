/*
 * Shows page two of the four-page preview, entry 1 of the static list that FirstMainPreview fills.
 * That screen must therefore have loaded an item with at least two entries first. Next passes a
 * ThirdPreview intent to an interstitial from the second ad network. Previous starts
 * FirstMainPreview and back returns to ActivityList, and each of those two finishes this screen.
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

public class SecondPreview extends AppCompatActivity {
    private TextView content;
    private ImageView picture;
    private AdManager adManager;
    private PromoteManager promoteManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_preview);
        adManager = new AdManager(this);
        // Uses SecondAdNetwork, while pages one and three build theirs from FirstAdNetwork.
        adManager.buildInterstitial(AdManager.SecondAdNetwork);
        promoteManager = new PromoteManager(this);
        content = findViewById(R.id.pager_description);
        picture = findViewById(R.id.pager_preview);
        TextView counter = findViewById(R.id.counter);
        ButtonView next = findViewById(R.id.button_next);
        ButtonView previous = findViewById(R.id.button_previous);

        counter.setText("2/4");

        // Index 1 matches the "2/4" label; updatePreviewInfo also sets up the native ad.
        updatePreviewInfo(1);

        next.setOnClickListener(view -> {
            Intent third = new Intent(getApplicationContext(), ThirdPreview.class);
            adManager.showInterstitial(third, true);
            // Asks for no transition animation on the change of screen.
            overridePendingTransition(0, 0);
        });

        previous.setOnClickListener(view -> {
            // Starting FirstMainPreview again rebuilds activitiesList from the item being viewed.
            startActivity(new Intent(getApplicationContext(), FirstMainPreview.class));
            // Finishing keeps this page from staying in the back stack under the restarted first
            // page.
            finish();
        });

        findViewById(R.id.back).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), ActivityList.class));
            finish();
        });

    }

    private void updatePreviewInfo(int i) {
        // The application context ties the load to the app's lifecycle. ALL disk caching keeps
        // both source and transformed images, and holder_image shows until loading ends.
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
        // The view is shown when an ad loads and set to GONE on failure, so a failed ad takes no
        // space in the layout.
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
            // Runs on every resume, so the banner is built again each time the page returns to the
            // front.
            promoteManager.buildBannerPromote();
        }
    }

    @Override
    public void onBackPressed() {
        // Disable back button method
    }
}
