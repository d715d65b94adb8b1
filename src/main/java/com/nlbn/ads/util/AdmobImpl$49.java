package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

/**
 * When a native ad is given, it is shown in a NativeFullscreenDialog after the interstitial
 * closes. onAdClosed and onNextAction then wait until that dialog is dismissed.
 */
class AdmobImpl$49 extends FullScreenContentCallback {
    public final Activity val$activity;
    public final AdCallback val$callback;
    public final NativeAd val$nativeAd;
    public final AdmobImpl this$0;

    public AdmobImpl$49(final Activity val$activity, final NativeAd val$nativeAd, final AdCallback val$callback, final AdmobImpl this$0) {
        this.this$0 = this$0;
        this.val$nativeAd = val$nativeAd;
        this.val$activity = val$activity;
        this.val$callback = val$callback;
    }

    /**
     * Runs when the follow-up dialog closes. It records dismissTime, clears the
     * interstitial-showing flag and turns resume ads back on for this activity class.
     */
    private void onFullscreenDismissed(final Activity activity, final AdCallback adCallback) {
        this.this$0.dismissTime = Calendar.getInstance().getTimeInMillis();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().setInterstitialShowing(false);
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }
        adCallback.onAdClosed();
        adCallback.onNextAction();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Without a native ad, the caller is told at once.
        if (this.val$nativeAd != null) {
            final AdmobImpl$49 admobImpl$49 = this;
            final NativeFullscreenDialog nativeFullscreenDialog = new NativeFullscreenDialog(this.val$activity, this.val$nativeAd, () -> admobImpl$49.onFullscreenDismissed(admobImpl$49.val$activity, admobImpl$49.val$callback));
            nativeFullscreenDialog.show();
        } else {
            this.this$0.dismissTime = Calendar.getInstance().getTimeInMillis();
            this.val$callback.onAdClosed();
            this.val$callback.onNextAction();
            if (AppOpenManager.getInstance().isInitialized()) {
                AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
                AppOpenManager.getInstance().setInterstitialShowing(false);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        // val$callback is used without a null check, so it must be non-null.
        this.val$callback.onAdClosed();
        this.val$callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.val$activity.getClass());
            AppOpenManager.getInstance().setInterstitialShowing(false);
        }
    }
}
