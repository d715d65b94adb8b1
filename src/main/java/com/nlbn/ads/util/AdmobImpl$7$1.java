package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load result for the deferred request made in AdmobImpl$7. An ad that loads is shown straight
 * away.
 */
class AdmobImpl$7$1 extends InterstitialAdLoadCallback {
    public final AdmobImpl$7 this$1;

    public AdmobImpl$7$1(final AdmobImpl$7 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // A failure clears any previously held ad and moves the caller on.
        this.this$1.this$0.interstitialAd = null;
        this.this$1.val$callback.onAdFailedToLoad(loadAdError);
        this.this$1.val$callback.onNextAction();
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        this.this$1.this$0.interstitialAd = interstitialAd;
        // Resume ads are turned off before the show. val$context must be an Activity for the cast
        // below.
        AppOpenManager.getInstance().disableAppResume();
        this.this$1.this$0.isLoadedAdShowing = true;
        this.this$1.this$0.showInterstitialAd((Activity) this.this$1.val$context, this.this$1.val$callback);
    }
}
