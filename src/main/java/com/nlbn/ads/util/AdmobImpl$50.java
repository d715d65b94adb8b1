/*
 * Returns an Activity to its normal flow after an interstitial. Dismissal and a failed show are
 * handled the same way: onAdClosed, then onNextAction. When AppOpenManager is initialised, it then
 * re-enables resume for this activity's class and clears its interstitial-showing flag.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback that always hands control back to the caller, whether the ad was dismissed or
 * failed to show. callback must be non-null.
 */
class AdmobImpl$50 extends FullScreenContentCallback {
    public final Activity activity;
    public final AdCallback callback;

    public AdmobImpl$50(final Activity activity, final AdCallback callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.callback.onAdClosed();
        this.callback.onNextAction();
        // Runs after the callbacks, so work started in onNextAction still sees resume disabled.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.activity.getClass());
            AppOpenManager.getInstance().setInterstitialShowing(false);
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Failures are not reported, so the caller cannot tell a failed show from a normal close.
        this.callback.onAdClosed();
        this.callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.activity.getClass());
            AppOpenManager.getInstance().setInterstitialShowing(false);
        }
    }
}
