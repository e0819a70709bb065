/*
 * Shows the first of four welcome pages: a title, a description and a preview image read from
 * index 0 of the shared welcomeModels. An AdManager loads an interstitial from the first network
 * in onCreate. The next button passes the intent for page 2 to showInterstitial with true. Back
 * simply finishes. A banner is built on every resume and destroyed with the activity.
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

public class ActivityWelcome_1 extends AppCompatActivity {

    /**
     * Set in onCreate and used by the next button, the banner calls and the interstitial.
     */
    private AdManager adManager;
    //number of this activity in presentation list
    private final int activityPosition = 0;//start from zero


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_1);


        adManager = new AdManager(this);
        adManager.buildInterstitial(AdManager.FirstAdNetwork);//load interstitial ad

        TextView title1 = findViewById(R.id.title_1);
        TextView description1 = findViewById(R.id.description_1);
        ImageView preview1 = findViewById(R.id.preview_1);

        title1.setText(getTextTitle());
        description1.setText(getTextDescription());
        // DiskCacheStrategy.ALL makes Glide keep both the downloaded and the resized image on
        // disk.
        Glide.with(getApplicationContext())
                .load(getImagePreview())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(preview1);

        ButtonView nextButton = findViewById(R.id.button_next_1);
        ButtonView backButton = findViewById(R.id.button_back_1);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //make intent for another page
                Intent intent = new Intent(getApplicationContext(), ActivityWelcome_2.class);
                adManager.showInterstitial(intent, true);
                // Turns off the transition animation for the screen change that follows.
                overridePendingTransition(0, 0);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();//finish this activity
            }
        });
    }

    /**
     * Checks only that the list is not empty, which is enough for index 0: one or more entries
     * give entry 0's title, and a null or empty list gives the placeholder.
     */
    private String getTextTitle() {
        if (welcomeModels != null && welcomeModels.size() > 0)
            return welcomeModels.get(activityPosition).getTitle();
        return "is no title";
    }

    private String getTextDescription() {
        if (welcomeModels != null && welcomeModels.size() > 0)
            return welcomeModels.get(activityPosition).getDescription();
        return "is no description";
    }

    /**
     * The result is handed to Glide as the image to load, the placeholder included.
     */
    private String getImagePreview() {
        if (welcomeModels != null && welcomeModels.size() > 0)
            return welcomeModels.get(activityPosition).getPreview();
        return "is no preview";
    }

    /**
     * The banner is built again on every resume, for example when the user comes back from page 2.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //show banner ad
        if (adManager != null)
            adManager.buildBanner(AdManager.FirstAdNetwork);//build banner
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //destroy banner
        if (adManager != null)
            adManager.onDestroyBanner();
    }
}
