/*
 * When the fire interstitial fails to load, the failure is routed into onNextAction. That method
 * opens ProcessingNewActivity with fire 0 and open home through HomeActivity's permissionLauncher,
 * so the result returns to HomeActivity.onPermissionResult.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import android.content.Intent;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

class ProcessingAdCallback extends AdCallback {

    final HomeActivity homeActivity;

    ProcessingAdCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        onNextAction();
    }

    @Override
    public void onNextAction() {
        super.onNextAction();
        HomeActivity.getPermissionLauncher(homeActivity).launch(
                new Intent(homeActivity, ProcessingNewActivity.class).putExtra("fire", 0).putExtra("open", "home")
        );
    }
}
