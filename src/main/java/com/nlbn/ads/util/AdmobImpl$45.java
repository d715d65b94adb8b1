package com.nlbn.ads.util;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Passes an interstitial load result to the emitter as an AdResult. A failure arrives as
 * AdResult.failure() through onSuccess, not through onError.
 */
class AdmobImpl$45 extends InterstitialAdLoadCallback {
    public final SingleEmitter val$emitter;

    public AdmobImpl$45(final SingleEmitter val$emitter) {
        this.val$emitter = val$emitter;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // Once the emitter is done, later results are dropped.
        if (!this.val$emitter.isDisposed()) {
            this.val$emitter.onSuccess(AdResult.failure());
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        if (!this.val$emitter.isDisposed()) {
            this.val$emitter.onSuccess(AdResult.success(interstitialAd));
        }
    }
}
