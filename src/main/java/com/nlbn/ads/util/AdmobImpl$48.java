/*
 * Turns an interstitial load into an RxJava Single that carries AdResult, as the plain load
 * callback does, but first attaches a paid-event listener. The listener logs each paid impression
 * to Firebase as INTERSTITIAL, using the ad's own unit id and the stored context.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobImpl$48 extends InterstitialAdLoadCallback {
    public final Context context;
    public final SingleEmitter emitter;

    public AdmobImpl$48(final Context context, final SingleEmitter emitter) {
        this.context = context;
        this.emitter = emitter;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // A failure is a success value, not an error, so subscribers must check the AdResult.
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess(AdResult.failure());
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        this.onInterstitialLoaded(interstitialAd);
    }

    public final void onInterstitialLoaded(final InterstitialAd interstitialAd) {
        // The listener is attached before onSuccess, so it is already in place for any show the
        // subscriber starts in response.
        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitialAds: " + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
        });
        // The listener stays attached even if the subscriber has disposed; only the emission is
        // skipped.
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess(AdResult.success(interstitialAd));
        }
    }
}
