package com.selvera.vblinkseven.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.selvera.vblinkseven.GFX;
import com.selvera.vblinkseven.R;

/**
 * Shows the privacy policy page inside the app.
 */
public class ActivityPrivacy extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        WebView webView = findViewById(R.id.web_view);
        // The client keeps the page and its redirects in this view instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(GFX.PRIVACY_POLICY);
    }
}
