package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

/**
 * Same flow as the other NativeAd.OnNativeAdLoadedListener listeners: notify on load, then log and report each paid
 * event. nativeCallback must be non-null.
 */
class AdmobImpl$23 implements NativeAd.OnNativeAdLoadedListener {
    final NativeCallback nativeCallback;
    final Context context;
    final String adUnitId;

    public AdmobImpl$23(NativeCallback nativeCallback, Context context, String adUnitId) {
        this.nativeCallback = nativeCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        nativeCallback.onNativeAdLoaded(nativeAd);
        nativeAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(context, adValue, adUnitId, AdType.NATIVE);
            nativeCallback.onEarnRevenue(adValue.getValueMicros());
        });
    }
}
