/*
 * Shows the third welcome page, using index 2 of welcomeModels. An interstitial from the first
 * network loads in onCreate. Next goes to page 4 through showInterstitial with true. Previous
 * starts a new page 2 and finishes this page. The system Back button is disabled here, so previous
 * is the only way back. A banner is built on each resume and destroyed in onDestroy.
 */
package com.selvera.vblinkseven.Activities;

import static com.selvera.vblinkseven.Activities.ActivitySplash.welcomeModels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvera.vblinkseven.AdManager.AdManager;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.Views.ButtonView;

public class ActivityWelcome_3 extends AppCompatActivity {


    /**
     * Created in onCreate, so it is in place before the next button or the banner calls can use
     * it.
     */
    private AdManager adManager;
    //number of this activity in presentation list
    private final int activityPosition = 2;//start from zero


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_3);

        adManager = new AdManager(this);

        // Uses the first network, like page 1, while pages 2 and 4 use the second.
        adManager.buildInterstitial(AdManager.FirstAdNetwork);//load interstitial ad

        TextView title3 = findViewById(R.id.title_3);
        TextView description3 = findViewById(R.id.description_3);
        ImageView preview3 = findViewById(R.id.preview_3);

        title3.setText(getTextTitle());
        description3.setText(getTextDescription());
        Glide.with(getApplicationContext())
                .load(getImagePreview())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(preview3);

        ButtonView nextButton = findViewById(R.id.button_next_3);
        ButtonView previousButton = findViewById(R.id.button_previous_3);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //make intent for another page
                Intent intent = new Intent(getApplicationContext(), ActivityWelcome_4.class);
                adManager.showInterstitial(intent, true);
                // The zero resources turn off the enter and exit animations for this change of
                // screen.
                overridePendingTransition(0, 0);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new page 2 is opened and this page finishes; Back can't be used for this
                // because it is disabled below.
                Intent intent = new Intent(getApplicationContext(), ActivityWelcome_2.class);//make intent for before page
                startActivity(intent);
                finish();//finish this activity
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Falls back when the list has no third entry.
     */
    private String getTextTitle() {
        // Needs at least three entries: two entries give the placeholder, and three or more give
        // entry 2.
        if (welcomeModels != null && welcomeModels.size() > activityPosition)
            return welcomeModels.get(activityPosition).getTitle();
        return "is no title";
    }

    private String getTextDescription() {
        if (welcomeModels != null && welcomeModels.size() > activityPosition)
            return welcomeModels.get(activityPosition).getDescription();
        return "is no description";
    }

    /**
     * Returns the preview of entry 2, or the placeholder string, which Glide is then asked to
     * load.
     */
    private String getImagePreview() {
        if (welcomeModels != null && welcomeModels.size() > activityPosition)
            return welcomeModels.get(activityPosition).getPreview();
        return "is no preview";
    }

    @Override
    protected void onResume() {
        // The banner is built each time the page returns to the front.
        super.onResume();
        //show banner ad
        if (adManager != null)
            adManager.buildBanner(AdManager.FirstAdNetwork);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //destroy banner
        if (adManager != null)
            adManager.onDestroyBanner();
    }

    /**
     * Left empty, so the system Back button does nothing on this page.
     */
    @Override
    public void onBackPressed() {
        //nothing
    }
}
