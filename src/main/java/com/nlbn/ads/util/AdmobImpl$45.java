/*
 * Turns an interstitial load into an RxJava Single that always succeeds, with AdResult.success
 * carrying the ad or AdResult.failure, so subscribers never get an error from this callback.
 */
package com.nlbn.ads.util;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobImpl$45 extends InterstitialAdLoadCallback {
    public final SingleEmitter emitter;

    public AdmobImpl$45(final SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // Nothing is emitted once the subscriber has disposed.
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess(AdResult.failure());
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess(AdResult.success(interstitialAd));
        }
    }
}
