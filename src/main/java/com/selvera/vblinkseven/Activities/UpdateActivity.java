/*
 * Offers an update link passed in EXTRA_UPDATE. The update button opens it in any app that handles
 * the link, and close finishes the screen. openLink checks isIntentAvailable before starting, so a
 * device with no handler shows a toast instead.
 */
package com.selvera.vblinkseven.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.selvera.vblinkseven.R;

import java.util.List;

public class UpdateActivity extends AppCompatActivity {
    public static String EXTRA_UPDATE = "EXTRA_UPDATE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirection);
        String link = getIntent().getStringExtra(EXTRA_UPDATE);
        AppCompatButton update = findViewById(R.id.update);
        RelativeLayout close = findViewById(R.id.close);

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A link whose text is the string "null" counts as absent and only shows a toast.
                if(!link.equals("null")){
                    openLink(link);
                }else {
                    Toast.makeText(getApplicationContext(), "failed to open update link.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void openLink(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setFlags replaces any existing flags with NEW_TASK and CLEAR_TASK, and addFlags then
        // adds CLEAR_TOP to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (isIntentAvailable(intent)) {
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "There is no app available",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isIntentAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
        // implicit startActivity can reach. An empty list returns false, so openLink shows its
        // toast.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


}
