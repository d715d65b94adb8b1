/*
 * About screen that inflates its layout through view binding, sends back-button clicks to the
 * normal back handling and shows the version string followed by a fixed version number.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.resources.StringIds;

import base.BaseActivity;
import binding.ActivityAboutUsBinding;

import android.os.Bundle;
import android.view.View;

public class AboutUsActivity extends BaseActivity {

    ActivityAboutUsBinding binding;

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this::goBack);

        binding.versionText.setText(getString(StringIds.version) + " 1.2.2");
    }
}
