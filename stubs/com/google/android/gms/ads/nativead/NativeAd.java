// Stand-in for Google Mobile Ads' NativeAd (see MobileAds): a filled unit's ad with its texts.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final String adUnitId;
    private OnPaidEventListener onPaidEventListener;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        // A made-up headline from the unit id; the real one is the advertiser's text.
        return "Ad " + adUnitId;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** The ad is on screen: its impression is paid for. */
    void shown() {
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(1000, "USD"));
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
