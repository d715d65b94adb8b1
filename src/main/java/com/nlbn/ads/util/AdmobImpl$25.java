/*
 * Native ad load listener: it hands the ad to nativeCallback, then attaches a paid-event listener.
 * That listener logs each impression to Firebase as a native ad under the stored adUnitId and
 * reports the value in micros as revenue.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

class AdmobImpl$25 implements NativeAd.OnNativeAdLoadedListener {
    /**
     * Must be non-null; it is called without a check.
     */
    final NativeCallback nativeCallback;
    final Context context;
    final String adUnitId;

    public AdmobImpl$25(NativeCallback nativeCallback, Context context, String adUnitId) {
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
