package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.NativeCallback;

// Anonymous class implementing NativeAd.OnNativeAdLoadedListener interface
class AdmobImpl$21 implements NativeAd.OnNativeAdLoadedListener {

    /**
     * nativeCallback is used without a null check, so it must be non-null when onNativeAdLoaded() runs.
     */
    final NativeCallback nativeCallback;

    final Context context;

    /**
     * This id is logged with every paid impression as the caller gave it, not read back from the
     * ad.
     */
    final String adUnitId;

    // Constructor for initializing the final variables
    public AdmobImpl$21(NativeCallback nativeCallback, Context context, String adUnitId) {
        this.nativeCallback = nativeCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    // Called when the native ad has loaded
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Callback to indicate that the native ad has been loaded
        nativeCallback.onNativeAdLoaded(nativeAd);

        // Set a listener for paid events related to the native ad
        nativeAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());

            // Send Firebase event for the ad paid
            FirebaseUtil.logPaidAdImpression(context, adValue, adUnitId, AdType.NATIVE);

            // Report the earned revenue
            nativeCallback.onEarnRevenue(adValue.getValueMicros());
        });
    }
}
