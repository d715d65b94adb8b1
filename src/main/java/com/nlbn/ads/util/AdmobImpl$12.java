/*
 * Loads a splash interstitial from a list of ad unit ids. It tries the first id, and on failure
 * drops it and hands the rest back to impl.loadSplashInterAdsFloor. A loaded ad is stored in
 * impl.splashInterstitialAd, app resume is disabled, and impl.handleSplashInterstitialLoaded takes
 * over. Only when every id has failed does the caller get onAdFailedToLoad and onNextAction.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobImpl$12 implements Runnable {

    final AdmobImpl impl;

    final AdCallback callback;

    final List ids;

    final Context context;

    /**
     * ids is the caller's list and is shortened in place, so it must be mutable and non-empty when
     * run() starts, or get(0) throws.
     */
    public AdmobImpl$12(AdmobImpl admobImpl, Context context, List ids, AdCallback callback) {
        impl = admobImpl;
        this.context = context;
        this.ids = ids;
        this.callback = callback;
    }

    public void run() {
        InterstitialAd.load(context, (String)ids.get(0), AdmobImpl.getAdRequest(), new InterstitialAdLoadCallback() {

            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                impl.splashInterstitialAd = interstitialAd;
                AppOpenManager.getInstance().disableAppResume();
                // The cast requires context to be an Activity.
                impl.handleSplashInterstitialLoaded((Activity)context, callback);
                interstitialAd.setOnPaidEventListener(adValue -> {
                    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                    FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
                    callback.onEarnRevenue(adValue.getValueMicros());
                });
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Example: with ids [A, B], a failure on A leaves [B] and the load is retried; a
                // later failure on B empties the list and the error is reported.
                ids.remove(0);
                if (ids.size() == 0) {
                    impl.splashInterstitialAd = null;
                    callback.onAdFailedToLoad(loadAdError);
                    callback.onNextAction();
                } else {
                    impl.loadSplashInterAdsFloor(context, ids, 100L, callback);
                }

            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                this.onInterstitialLoaded(interstitialAd);
            }

    });
    }
}
