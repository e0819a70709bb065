package com.selvera.vblinkseven.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvera.vblinkseven.Activities.PreviewActivities.FirstMainPreview;
import com.selvera.vblinkseven.AdManager.AdManager;
import com.selvera.vblinkseven.Adapters.AdapterList;
import com.selvera.vblinkseven.R;
import com.selvera.vblinkseven.Views.ButtonView;

/**
 * Lists the items loaded by the splash screen and opens a preview for the tapped one.
 */
public class ActivityList extends AppCompatActivity {

    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // The interstitial is built here in onCreate so it can already be loaded when a list item
        // is tapped.
        adManager = new AdManager(this);

        adManager.buildInterstitial(AdManager.SecondAdNetwork);//load interstitial ad

        //Build recycler view list
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        //set your design as gridview of your choise
        recyclerView.setHasFixedSize(true);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);

        //set builded manager to your recycler view list
        recyclerView.setLayoutManager(layoutManager);
        // Reads the static list filled by ActivitySplash; if that list is still empty, no rows are
        // shown.
        AdapterList adapter = new AdapterList(getApplicationContext(), ActivitySplash.itemListActivities);
        recyclerView.setAdapter(adapter);

        //set listener to adapter
        adapter.setOnListListener(position -> {
            //make intent for built preview activity
            Intent intent = new Intent(getApplicationContext(), FirstMainPreview.class);
            //set extra value as ( position ) to preview activity in presentaion list items
            intent.putExtra(FirstMainPreview.EXTRA_POSITION, position);
            //show interstitial ad and send intent as parameter
            if (adManager != null)
                adManager.showInterstitial(intent, false);
            else startActivity(intent);
        });

        ButtonView backButton = findViewById(R.id.back);
        // Starts a new ActivityMain instead of going back through the stack, then finishes so this
        // screen is not left below it.
        backButton.setOnClickListener(view -> {
            //go back to first activity
            startActivity(new Intent(getApplicationContext(), ActivityMain.class));
            finish();//destroy this activity
        });
    }

    /**
     * Runs on every resume, so the banner is built again each time the screen comes back to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //show banner ad
        if (adManager != null)
            adManager.buildBanner(AdManager.FirstAdNetwork);//build banner
    }

    /**
     * Releases the banner built in onResume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //destroy banner
        if (adManager != null)
            adManager.onDestroyBanner();
    }
}
