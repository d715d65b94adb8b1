/*
 * Turns an interstitial load into an RxJava Single that emits the ad itself on success. Unlike the
 * AdResult variants, a load failure becomes an error.
 */
package com.nlbn.ads.util;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobImpl$9 extends InterstitialAdLoadCallback {
    public final SingleEmitter emitter;

    public AdmobImpl$9(final SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        if (!this.emitter.isDisposed()) {
            // The error wraps only the LoadAdError's string form. An onError on a disposed emitter
            // would go to RxJava's global error handler, which this check avoids.
            this.emitter.onError(new Exception(loadAdError.toString()));
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess(interstitialAd);
        }
    }
}
