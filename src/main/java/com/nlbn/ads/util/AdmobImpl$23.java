package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

/**
 * Same flow as the other NativeAd.c_2 listeners: notify on load, then log and report each paid
 * event. nativeCallback must be non-null.
 */
class AdmobImpl$23 implements NativeAd.c_2 {
    final NativeCallback nativeCallback;
    final Context context;
    final String adUnitId;

    public AdmobImpl$23(NativeCallback nativeCallback, Context context, String adUnitId) {
        this.nativeCallback = nativeCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void a(NativeAd nativeAd) {
        nativeCallback.onNativeAdLoaded(nativeAd);
        nativeAd.g(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.c());
            FirebaseUtil.logPaidAdImpression(context, adValue, adUnitId, AdType.NATIVE);
            nativeCallback.onEarnRevenue((double) adValue.c());
        });
    }
}
