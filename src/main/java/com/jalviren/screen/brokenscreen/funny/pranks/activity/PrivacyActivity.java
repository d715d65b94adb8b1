/*
 * Shows the page at AppPrefs.POLICY in a WebView with JavaScript on, and gives the layout's back
 * button the same effect as the system back key.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.ads.AppPrefs;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class PrivacyActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Only calls the default, which finishes the activity.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPrivacy);
        // The layout must hold a WebView under this id, or the next line throws.
        WebView privacy = findViewById(ViewIds.privacyWebView);
        privacy.getSettings().setJavaScriptEnabled(true);
        privacy.loadUrl(AppPrefs.POLICY);
        findViewById(ViewIds.backButton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routes the on-screen button through onBackPressed so both back paths
                        // behave the same.
                        onBackPressed();
                    }
                }
        );
    }
}
