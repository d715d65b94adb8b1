package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

import d2.n_2;

import q2.a_2;
import q2.b_2;

/**
 * Forwards the loaded ad to adCallback and reports each paid event's c() value as revenue.
 */
class AdmobImpl$13 extends b_2 {

    final AdCallback adCallback;
    final Context context;


    public AdmobImpl$13(Context context, AdCallback adCallback) {
        this.adCallback = adCallback;
        this.context = context;
    }

    public void onInterstitialLoaded(a_2 interstitialAd) {
        if (adCallback != null) {
            adCallback.onInterstitialLoad(interstitialAd);
        }

        interstitialAd.f((adValue) -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.c());
            FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.a(), AdType.INTERSTITIAL);
            adCallback.onEarnRevenue((double) adValue.c());
        });
    }

    /**
     * onNextAction is called on this failure path only; the success path never calls it.
     */
    public void a(n_2 loadAdError) {
        Log.i("Admob", loadAdError.c());
        if (adCallback != null) {
            adCallback.onAdFailedToLoad(loadAdError);
        }
        adCallback.onNextAction();
    }

    public void b(Object interstitialAd) {
        this.onInterstitialLoaded((a_2) interstitialAd);
    }
}
