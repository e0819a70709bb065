/*
 * Shows the last welcome page, using index 3 of welcomeModels. It uses two managers: an AdManager
 * only for the second-network banner, and a PromoteManager whose promotional interstitial loads in
 * onCreate. The play button passes the intent for ActivityList to promoteManager.showInterstitial
 * with true. Previous starts a new page 3 and finishes this page without an animation.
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
import com.selvera.vblinkseven.AdManager.AdNetwork.PromoteManager;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.Views.ButtonView;

public class ActivityWelcome_4 extends AppCompatActivity {

    /**
     * On this page it is used only for the banner in onResume and onDestroy; no interstitial is
     * built with it.
     */
    private AdManager adManager;
    /**
     * Loads its interstitial in onCreate, before the play button can be pressed.
     */
    private PromoteManager promoteManager;
    //number of this activity in presentation list
    private final int activityPosition = 3;//start from zero


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_4);

        adManager = new AdManager(this);

        //build new Objects
        promoteManager = new PromoteManager(this);
        // The ad that play shows comes from this load, not from adManager.
        promoteManager.buildInterstitialPromote();//load promote interstitial ad

        TextView title4 = findViewById(R.id.title_4);
        TextView description4 = findViewById(R.id.description_4);
        ImageView preview4 = findViewById(R.id.preview_4);

        title4.setText(getTextTitle());
        description4.setText(getTextDescription());
        Glide.with(getApplicationContext())
                .load(getImagePreview())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(preview4);

        ButtonView nextButton = findViewById(R.id.button_play);
        ButtonView previousButton = findViewById(R.id.button_previous_4);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //make intent for another page
                Intent intent = new Intent(getApplicationContext(), ActivityList.class);
                // Unlike the earlier next buttons, no overridePendingTransition follows, so the
                // default transition applies.
                promoteManager.showInterstitial(intent, true);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new page 3 is opened, which is also how the user leaves page 3, since Back is
                // disabled there.
                Intent intent = new Intent(getApplicationContext(), ActivityWelcome_3.class);//make intent for before page
                startActivity(intent);
                finish();//finish this activity
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Falls back when the list has no fourth entry.
     */
    private String getTextTitle() {
        // Needs at least four entries: with three, this page shows "is no title", and with four or
        // more it shows entry 3.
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
     * A list with fewer than four entries makes Glide receive the placeholder string as its
     * source.
     */
    private String getImagePreview() {
        if (welcomeModels != null && welcomeModels.size() > activityPosition)
            return welcomeModels.get(activityPosition).getPreview();
        return "is no preview";
    }

    @Override
    protected void onResume() {
        // The banner uses the second network, while the interstitial on this page comes from the
        // PromoteManager.
        super.onResume();
        //show banner ad
        if (adManager != null)
            adManager.buildBanner(AdManager.SecondAdNetwork);
    }

    @Override
    protected void onDestroy() {
        // Only the banner is released here; promoteManager has no cleanup call in this activity.
        super.onDestroy();
        //destroy banner
        if (adManager != null)
            adManager.onDestroyBanner();
    }
}
