/*
 * Spins a background image while ConnectionHelper fetches JSON from a fixed address. On success
 * the welcome-page models and the item list go into two static lists, and after 3 s ActivityMain
 * opens and the splash finishes. On failure a toast is shown and the splash closes without moving
 * on. Back is ignored throughout.
 */
package com.selvera.vblinkseven.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvera.vblinkseven.Helper.ConnectionHelper;
import com.selvera.vblinkseven.Interfaces.OnConnectionListener;
import com.selvera.vblinkseven.Models.InfoModel;
import com.selvera.vblinkseven.Models.ModelItems;
import com.selvera.vblinkseven.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Read by the four welcome pages at indexes 0 to 3. It starts empty, so a page that reads it
     * before a successful fetch sees size 0 and shows placeholder text.
     */
    public static List<InfoModel> welcomeModels = new ArrayList<>();
    /**
     * Starts empty and is replaced as a whole on success, not merged.
     */
    public static List<ModelItems> itemListActivities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //set animation of image background
        setRotateAnimation(findViewById(R.id.rotate));//this image just changed with animation

        //get data of json
        makeConnection();
    }

    private void makeConnection() {
        ConnectionHelper connectionHelper = new ConnectionHelper(this, "https://content.example/GAME_Vblink1.json?dl=1");
        connectionHelper.setOnConnectionListener(new OnConnectionListener() {
            @Override
            public void onConnectionSuccessful(List<InfoModel> infoModels, List<ModelItems> items) {
                // If either list is null, neither list is stored and nothing opens, so the splash
                // stays up with no way out.
                if (infoModels != null && items != null) {
                    welcomeModels = infoModels;
                    itemListActivities = items;
                    startHomeActivity();
                }
            }

            @Override
            public void onConnectionFailed(String message) {
                // Closes the splash, which ignores back, so that the user can start the app again.
                Toast.makeText(ActivitySplash.this.getApplicationContext(), "Failed to connection, try again !", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void startHomeActivity() {
        // Waits 3000 ms after the data arrives before opening ActivityMain.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(), ActivityMain.class));
                finish();
            }
        }, 3000);
    }

    private void setRotateAnimation(ImageView rotate) {
        //rotate background image
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(8000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotate.startAnimation(rotateAnimation);
    }

    /**
     * Left empty so Back cannot close the splash while data loads.
     */
    @Override
    public void onBackPressed() {
        //nothing
    }
}
