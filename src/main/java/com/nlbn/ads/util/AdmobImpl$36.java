/*
 * Handles the full-screen events of an interstitial passed in by the caller, reporting to callback
 * and logging clicks and show timing to Firebase. A dismissal turns app-open resume back on,
 * clears impl.isLoadedAdShowing and closes loadingDialog. A failed show reports a close but makes
 * no onAdFailedToShow call. Shared state is read from impl: disableResumeOnAdClick,
 * isClosedByUser, loadingDialog, trackShowTime and showStartTime.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Show callback for an interstitial passed in directly. It tracks isLoadedAdShowing and does not
 * touch impl.interstitialAd.
 */
class AdmobImpl$36 extends FullScreenContentCallback {
    public final InterstitialAd interstitialAd;
    public final Context context;
    public final AdCallback callback;
    public final AdmobImpl impl;

    public AdmobImpl$36(final AdmobImpl impl, final AdCallback callback, final Context context, final InterstitialAd interstitialAd) {
        this.impl = impl;
        this.callback = callback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.impl.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // The click is logged with the ad this callback was built with, not impl.interstitialAd,
        // which this class never reads.
        FirebaseUtil.logClickAdsEvent(this.context, this.interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        // Cleared before the callbacks run, so code that onAdClosed or onNextAction starts sees no
        // loaded ad showing.
        this.impl.isLoadedAdShowing = false;
        if (this.callback != null) {
            if (!this.impl.isClosedByUser) {
                this.callback.onAdClosed();
                this.callback.onNextAction();
            } else {
                this.callback.onAdClosedByUser();
            }
            if (this.impl.loadingDialog != null) {
                this.impl.loadingDialog.dismiss();
            }
        }
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        if (this.callback != null) {
            // When isClosedByUser is set, a failed show calls nothing on callback and only the
            // dialog is closed.
            if (!this.impl.isClosedByUser) {
                this.callback.onAdClosed();
                this.callback.onNextAction();
            }
            if (this.impl.loadingDialog != null) {
                this.impl.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (this.impl.trackShowTime) {
            final long showTime = System.currentTimeMillis() - this.impl.showStartTime;
            Log.e("Admob", "show ads time :" + showTime);
            // Unlike the splash handler, this keeps fractions: 2750 ms becomes 2.75, sent as the
            // string "2.75" under time_show.
            final double seconds = showTime / 1000.0;
            Log.d("FirebaseAnalyticsUtil", String.format("Time show ads  %s", seconds));
            final Bundle bundle = new Bundle();
            bundle.putString("time_show", String.valueOf(seconds));
            FirebaseAnalytics.getInstance(this.context).logEvent("event_time_show_ads_inter", bundle);
        }
    }
}
