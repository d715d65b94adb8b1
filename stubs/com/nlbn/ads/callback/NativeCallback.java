// Stand-in for the com.nlbn.ads ad library (see AdCallback): the callback of its native ad loads.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdClick() {
    }

    public void onAdImpression() {
    }

    public void onEarnRevenue(double revenue) {
    }
}
