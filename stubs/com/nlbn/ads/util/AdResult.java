// Stand-in for the com.nlbn.ads ad library (see Admob): an interstitial load's outcome.
package com.nlbn.ads.util;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdResult {
    private final InterstitialAd interstitialAd;

    private AdResult(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    public static AdResult success(InterstitialAd interstitialAd) {
        return new AdResult(interstitialAd);
    }

    public static AdResult failure() {
        return new AdResult(null);
    }
}
