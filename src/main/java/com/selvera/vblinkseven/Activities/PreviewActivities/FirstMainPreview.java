/*
 * Shows page one of a four-page preview for one item from the splash screen's list. On creation it
 * parses that item's JSON array into the shared static activitiesList, shows entry 0 and sets up a
 * native ad. SecondPreview, ThirdPreview and FourthPreview later read entries 1 to 3 from the same
 * list, so this screen must run first and fill it. Next passes a SecondPreview intent to the
 * AdManager interstitial, and back returns to ActivityList.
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
import com.selvera.vblinkseven.Activities.ActivitySplash;
import com.selvera.vblinkseven.AdManager.AdManager;
import com.selvera.vblinkseven.AdManager.AdNetwork.PromoteManager;
import com.selvera.vblinkseven.Models.ModelActivities;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.Views.ButtonView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstMainPreview extends AppCompatActivity {
    public static String EXTRA_POSITION = "EXTRA_POSITION";
    /**
     * Static and shared by all four preview screens, so each of them shows whatever item
     * FirstMainPreview loaded last.
     */
    public static List<ModelActivities> activitiesList = new ArrayList<>();
    private TextView content;
    private ImageView picture;
    private AdManager adManager;
    private PromoteManager promoteManager;
    private static int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_preview);
        position = getIntent().getIntExtra(EXTRA_POSITION, position);
        adManager = new AdManager(this);
        adManager.buildInterstitial(AdManager.FirstAdNetwork);
        promoteManager = new PromoteManager(this);
        content = findViewById(R.id.pager_description);
        picture = findViewById(R.id.pager_preview);
        TextView counter = findViewById(R.id.counter);
        ButtonView next = findViewById(R.id.button_next);
        ButtonView previous = findViewById(R.id.button_previous);

        counter.setText("1/4");

        buildFourActivities();

        next.setOnClickListener(view -> {
            Intent secondPreview = new Intent(getApplicationContext(), SecondPreview.class);
            adManager.showInterstitial(secondPreview, true);
            overridePendingTransition(0, 0);
        });

        // Page one has nothing before it, so previous is hidden; INVISIBLE rather than GONE keeps
        // its space in the layout.
        previous.setVisibility(View.INVISIBLE);

        findViewById(R.id.back).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), ActivityList.class));
            finish();
        });
    }


    private void updatePreviewInfo() {
        // Always entry 0, so an item whose array was empty makes get(0) throw
        // IndexOutOfBoundsException.
        content.setText(activitiesList.get(0).getContent());
        // The application context ties the request to the app's lifecycle rather than this
        // activity's. ALL disk caching keeps both the source and the transformed image, and
        // holder_image fills the view until loading ends.
        Glide.with(getApplicationContext())
                .load(activitiesList.get(0).getPreview())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.holder_image)
                .into(picture);
    }

    private void buildFourActivities() {
        try {
            // position picks the item from the splash list; an intent with no EXTRA_POSITION
            // keeps the item last opened.
            JSONArray jsonArray = ActivitySplash.itemListActivities.get(position).getJsonArray();
            // Cleared first so entries from a previously viewed item are not left behind the new
            // ones; indices 1 to 3 used by the later screens then belong to this item.
            activitiesList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws JSONException if "image" or "text" is missing, and the catch
                // below rethrows it as a RuntimeException.
                String img = jsonObject.getString("image");
                String txt = jsonObject.getString("text");
                activitiesList.add(new ModelActivities(img, txt));
            }
            //Update our page info
            updatePreviewInfo();
            // Build native ad for each ListPreview
            buildOurNativeAd();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void buildOurNativeAd() {
        NativePromote nativePromote = findViewById(R.id.native_ad);
        nativePromote.setRadiusButton(10);
        // The view is shown when an ad loads and set to GONE on failure, so a failed ad takes no
        // space.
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
            // Runs on every resume, including the first after onCreate, so the banner is built
            // again each time the screen returns to the front.
            promoteManager.buildBannerPromote();
        }
    }

    @Override
    public void onBackPressed() {
        // Disable back button method
    }
}
