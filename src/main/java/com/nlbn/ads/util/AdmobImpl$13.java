/*
 * Load callback for a single interstitial. A loaded ad is passed to adCallback.onInterstitialLoad
 * and then gets a paid-event listener that logs the impression to Firebase and reports the revenue
 * in micros. A failure is logged and reported with onAdFailedToLoad followed by onNextAction.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Forwards the loaded ad to adCallback and reports each paid event's getValueMicros() value as revenue.
 */
class AdmobImpl$13 extends InterstitialAdLoadCallback {

    final AdCallback adCallback;
    final Context context;


    public AdmobImpl$13(Context context, AdCallback adCallback) {
        this.adCallback = adCallback;
        this.context = context;
    }

    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        // adCallback may be null, so each use of it is guarded; the Firebase log still runs
        // without it.
        if (adCallback != null) {
            adCallback.onInterstitialLoad(interstitialAd);
        }

        interstitialAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
            if (adCallback != null) {
                adCallback.onEarnRevenue(adValue.getValueMicros());
            }
        });
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("Admob", loadAdError.getMessage());
        if (adCallback != null) {
            adCallback.onAdFailedToLoad(loadAdError);
            adCallback.onNextAction();
        }
    }

    /**
     * The SDK calls onAdLoaded, which forwards here to onInterstitialLoaded, where all the
     * handling lives.
     */
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.onInterstitialLoaded(interstitialAd);
    }
}
