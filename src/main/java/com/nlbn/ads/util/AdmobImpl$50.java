package com.nlbn.ads.util;

import android.app.Activity;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback that always hands control back to the caller, whether the ad was dismissed or
 * failed to show. val$callback must be non-null.
 */
class AdmobImpl$50 extends FullScreenContentCallback {
    public final Activity val$activity;
    public final AdCallback val$callback;

    public AdmobImpl$50(final Activity val$activity, final AdCallback val$callback) {
        this.val$callback = val$callback;
        this.val$activity = val$activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.val$callback.onAdClosed();
        this.val$callback.onNextAction();
        // The caller has already been told by this point. Resume ads for the activity and the
        // interstitial-showing flag are reset only when AppOpenManager is initialized.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
            AppOpenManager.getInstance().setInterstitialShowing(false);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        this.val$callback.onAdClosed();
        this.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
            AppOpenManager.getInstance().setInterstitialShowing(false);
        }
    }
}
