/*
 * When the crack interstitial fails to load, or on onNextAction, this callback opens
 * CrackEffectActivity with crack_effect 1 and open home. It launches through HomeActivity's
 * permissionLauncher, using the same intent HomeActivity builds when it skips the ad.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import android.content.Intent;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

/**
 * Holds the activity so it can reach its private permissionLauncher through the static accessor.
 */
class CrackEffectAdCallback extends AdCallback {

    final HomeActivity homeActivity;

    CrackEffectAdCallback(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        HomeActivity.getPermissionLauncher(homeActivity).launch(
                new Intent(homeActivity, CrackEffectActivity.class).putExtra("crack_effect", 1).putExtra("open", "home"));
    }

    @Override
    public void onNextAction() {
        HomeActivity.getPermissionLauncher(homeActivity).launch(
                new Intent(homeActivity, CrackEffectActivity.class).putExtra("crack_effect", 1).putExtra("open", "home"));
    }
}
