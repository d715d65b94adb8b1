/*
 * Load callback for the Runnable that holds request. A failure clears impl.interstitialAd and
 * tells request.callback, which must be non-null, to fail and move on. A success stores the ad,
 * marks it as showing and shows it at once through impl.showInterstitialAd.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobImpl$7$1 extends InterstitialAdLoadCallback {
    public final AdmobImpl$7 request;

    public AdmobImpl$7$1(final AdmobImpl$7 request) {
        this.request = request;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Clearing the field keeps any earlier ad from being shown later as if it came from this
        // load.
        this.request.impl.interstitialAd = null;
        this.request.callback.onAdFailedToLoad(loadAdError);
        this.request.callback.onNextAction();
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        this.request.impl.interstitialAd = interstitialAd;
        // Resume ads are turned off before the show. context must be an Activity for the cast
        // below.
        AppOpenManager.getInstance().disableAppResume();
        // Set before the show; the directly passed ad's dismiss handler is what clears this flag.
        this.request.impl.isLoadedAdShowing = true;
        this.request.impl.showInterstitialAd((Activity) this.request.context, this.request.callback);
    }
}
