/*
 * Runnable that starts an interstitial load for adUnitId when run, so a caller can defer or post
 * it. Its fields carry the impl, context and callback that the load callback reads.
 */
package com.nlbn.ads.util;

import android.content.Context;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

class AdmobImpl$7 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdCallback callback;
    public final AdmobImpl impl;

    public AdmobImpl$7(final AdmobImpl impl, final Context context, final String adUnitId, final AdCallback callback) {
        this.impl = impl;
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Passing this lets AdmobImpl$7$1 reach impl, context and callback once the load finishes.
        InterstitialAd.load(this.context, this.adUnitId, AdmobImpl.getAdRequest(), new AdmobImpl$7$1(this));
    }
}
