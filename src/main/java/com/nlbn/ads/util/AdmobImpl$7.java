package com.nlbn.ads.util;

import android.content.Context;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Deferred task that, when run, loads an interstitial for adUnitId with a fresh request from
 * createAdRequest. The result is handled by AdmobImpl$7$1.
 */
class AdmobImpl$7 implements Runnable {
    public final Context val$context;
    public final String val$adUnitId;
    public final AdCallback val$callback;
    public final AdmobImpl this$0;

    public AdmobImpl$7(final AdmobImpl this$0, final Context val$context, final String val$adUnitId, final AdCallback val$callback) {
        this.this$0 = this$0;
        this.val$context = val$context;
        this.val$adUnitId = val$adUnitId;
        this.val$callback = val$callback;
    }

    @Override
    public final void run() {
        InterstitialAd.load(this.val$context, this.val$adUnitId, AdmobImpl.getAdRequest(), new AdmobImpl$7$1(this));
    }
}
