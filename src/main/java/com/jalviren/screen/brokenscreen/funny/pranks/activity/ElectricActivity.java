/*
 * Runs the lightning prank by making a LightningView, built with no attribute set, the whole
 * content of the screen.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import onboarding.LightningView;

/**
 * The electric prank: a full-screen LightningView, where touches draw bolts with sound and
 * vibration. Back goes home.
 */
public final class ElectricActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LightningView(this, null));
    }

    @Override
    public void onBackPressed() {
        // Back opens home explicitly, and finish() drops this screen.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
