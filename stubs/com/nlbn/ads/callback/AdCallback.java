// Stand-in for the com.nlbn.ads ad library (not served by any registry): the callback of its
// full-screen ad flows. Every step does nothing unless the caller overrides it.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdClosedByUser() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onEarnRevenue(double revenue) {
    }
}
