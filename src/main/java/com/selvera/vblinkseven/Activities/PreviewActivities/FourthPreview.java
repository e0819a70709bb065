/*
 * Shows the last page of the four-page preview, entry 3 of FirstMainPreview.activitiesList, which
 * must hold at least four entries or get(3) throws IndexOutOfBoundsException. Unlike the earlier
 * pages, it uses the PromoteManager interstitial. Both next and back pass it an ActivityList
 * intent, and previous is hidden.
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

public class FourthPreview extends AppCompatActivity {
    private TextView content;
    private ImageView picture;
    private AdManager adManager;
    private PromoteManager promoteManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_preview);

        adManager = new AdManager(this);
        promoteManager = new PromoteManager(this);
        // Built during creation because both the next and back handlers below show this
        // interstitial.
        promoteManager.buildInterstitialPromote();
        content = findViewById(R.id.pager_description);
        picture = findViewById(R.id.pager_preview);
        TextView counter = findViewById(R.id.counter);
        ButtonView next = findViewById(R.id.button_next);
        ButtonView previous = findViewById(R.id.button_previous);

        counter.setText("4/4");

        // Index 3 matches the "4/4" label; loading the content also sets up the native ad.
        updatePreviewInfo(3);

        next.setOnClickListener(view -> {
            Intent listPreview = new Intent(getApplicationContext(), ActivityList.class);
            promoteManager.showInterstitial(listPreview, true);
            overridePendingTransition(0, 0);
        });

        // INVISIBLE keeps the button's space in the layout, but this page offers no step back to
        // page three.
        previous.setVisibility(View.INVISIBLE);

        // Back takes the same route as next, through the interstitial to ActivityList.
        findViewById(R.id.back).setOnClickListener(view -> {
            Intent listPreview = new Intent(getApplicationContext(), ActivityList.class);
            promoteManager.showInterstitial(listPreview, true);
        });

    }


    private void updatePreviewInfo(int i) {
        content.setText(FirstMainPreview.activitiesList.get(i).getContent());
        // The application context ties the load to the app's lifecycle. ALL disk caching keeps
        // both source and transformed images, and holder_image shows until the picture arrives.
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
        // The view is shown when an ad loads and set to GONE on failure, so a failed ad leaves no
        // empty space.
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
            // Runs on every resume, so the banner is built again whenever the page returns to the
            // front.
            promoteManager.buildBannerPromote();
        }
    }

    @Override
    public void onBackPressed() {
        // Disable back button method
    }
}
