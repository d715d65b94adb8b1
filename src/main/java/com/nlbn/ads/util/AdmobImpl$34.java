package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback for the splash interstitial held in this$0.interstitialAd. The field is cleared
 * once the ad is dismissed.
 */
class AdmobImpl$34 extends FullScreenContentCallback {
    public final AdCallback val$callback;
    public final Activity val$activity;
    public final AdmobImpl this$0;

    public AdmobImpl$34(final AppCompatActivity val$activity, final AdCallback val$callback, final AdmobImpl this$0) {
        this.this$0 = this$0;
        this.val$activity = val$activity;
        this.val$callback = val$callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // With disableResumeOnClick set, returning from the click-through does not bring up an
        // app-open resume ad.
        if (this.this$0.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(this.this$0.context, this.this$0.interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        if (this.val$callback != null) {
            // A close by the user reports only onAdClosedByUser. onNextAction is not called on
            // that path.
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
        this.this$0.interstitialAd = null;
        this.this$0.isFullscreenShowing = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("Admob", "onAdFailedToShowFullScreenContent : " + error);
        // Only error code 1 drops the held ad and reports onAdClosed. For other codes the ad stays
        // in this$0.interstitialAd.
        if (error.getCode() == 1) {
            this.this$0.interstitialAd = null;
            if (this.val$callback != null) {
                this.val$callback.onAdClosed();
            }
        }
        this.this$0.isFullscreenShowing = false;
        if (this.val$callback != null) {
            this.val$callback.onAdFailedToShow(error);
            this.val$callback.onNextAction();
            if (this.this$0.loadingDialog != null) {
                this.this$0.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Resume ads are turned off while the interstitial is on screen and turned back on in the
        // dismiss callback.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().disableAppResume();
        }
        this.this$0.isFullscreenShowing = true;
        if (this.this$0.trackLoadTime) {
            // For example, 2500 ms after loadStartTime is logged as 2.
            final long n = System.currentTimeMillis() - this.this$0.loadStartTime;
            Log.e("Admob", "load ads time :" + n);
            // elapsed load time in whole seconds
            FirebaseUtil.logLoadAdsTime(this.val$activity, Math.round(n / 1000L));
        }
    }
}
