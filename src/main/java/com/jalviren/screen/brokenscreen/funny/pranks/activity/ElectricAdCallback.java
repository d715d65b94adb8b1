/*
 * When the electric interstitial fails to load, the failure is routed into onNextAction. That
 * method opens ProcessingNewActivity with electric true through HomeActivity's permissionLauncher,
 * then resets ElectricFeature's selected index to -1, as HomeActivity does when it skips the ad.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import android.content.Intent;

import app.ads.ElectricFeature;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

class ElectricAdCallback extends AdCallback {

    final HomeActivity homeActivity;

    ElectricAdCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        onNextAction();
        // Runs after onNextAction has already reset the index, so on a failed load the index is
        // set to -1 twice.
        ElectricFeature.instance.setSelectedIndex(-1);
    }

    @Override
    public void onNextAction() {
        super.onNextAction();
        HomeActivity.getPermissionLauncher(homeActivity).launch(
                new Intent(homeActivity, ProcessingNewActivity.class).putExtra("electric", true).putExtra("open", "home")
        );
        ElectricFeature.instance.setSelectedIndex(-1);
    }
}
