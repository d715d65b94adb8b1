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
 * touch this$0.interstitialAd.
 */
class AdmobImpl$36 extends FullScreenContentCallback {
    public final InterstitialAd val$interstitialAd;
    public final Context val$context;
    public final AdCallback val$callback;
    public final AdmobImpl this$0;

    public AdmobImpl$36(final AdmobImpl this$0, final AdCallback val$callback, final Context val$context, final InterstitialAd val$interstitialAd) {
        this.this$0 = this$0;
        this.val$callback = val$callback;
        this.val$context = val$context;
        this.val$interstitialAd = val$interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.this$0.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(this.val$context, this.val$interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        // The flag is cleared before the callbacks run, so code in onAdClosed or onNextAction
        // already sees the ad as not showing.
        this.this$0.isLoadedAdShowing = false;
        if (this.val$callback != null) {
            // isClosedByUser picks the path. A close by the user gets onAdClosedByUser without
            // onNextAction.
            if (!this.this$0.isClosedByUser) {
                this.val$callback.onAdClosed();
                this.val$callback.onNextAction();
            } else {
                this.val$callback.onAdClosedByUser();
            }
            if (this.this$0.loadingDialog != null) {
                this.this$0.loadingDialog.dismiss();
            }
        }
        Log.e("Admob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("Admob", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        if (this.val$callback != null) {
            // A failed show is reported as a close, so the caller still moves on. onAdFailedToShow
            // is never called from this class.
            if (!this.this$0.isClosedByUser) {
                this.val$callback.onAdClosed();
                this.val$callback.onNextAction();
            }
            if (this.this$0.loadingDialog != null) {
                this.this$0.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        if (this.this$0.trackShowTime) {
            final long n = System.currentTimeMillis() - this.this$0.showStartTime;
            Log.e("Admob", "show ads time :" + n);
            // Sent as fractional seconds in a string, so 1530 ms becomes "1.53".
            final double n2 = n / 1000.0;
            Log.d("FirebaseAnalyticsUtil", String.format("Time show ads  %s", n2));
            final Bundle bundle = new Bundle();
            bundle.putString("time_show", String.valueOf(n2));
            FirebaseAnalytics.getInstance(this.val$context).logEvent("event_time_show_ads_inter", bundle);
        }
    }
}
