/*
 * Finishes an interstitial show that may be followed by a full-screen native ad. On dismissal with
 * a nativeAd, a NativeFullscreenDialog is shown, and its runnable later records dismissTime,
 * restores AppOpenManager state and calls onAdClosed then onNextAction. Without a nativeAd, or
 * when the show fails, the same steps run at once. impl.dismissTime is written on dismissal only,
 * never on a failed show.
 */
package com.nlbn.ads.util;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

class AdmobImpl$49 extends FullScreenContentCallback {
    public final Activity activity;
    public final AdCallback callback;
    public final NativeAd nativeAd;
    public final AdmobImpl impl;

    public AdmobImpl$49(final Activity activity, final NativeAd nativeAd, final AdCallback callback, final AdmobImpl impl) {
        this.impl = impl;
        this.nativeAd = nativeAd;
        this.activity = activity;
        this.callback = callback;
    }

    private void onFullscreenDismissed(final Activity activity, final AdCallback adCallback) {
        // dismissTime is taken when this runs, which on the dialog path is the dialog's runnable
        // rather than the interstitial's dismissal.
        this.impl.dismissTime = Calendar.getInstance().getTimeInMillis();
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
        if (this.nativeAd != null) {
            // The close and onNextAction calls are deferred into the dialog's runnable, so the
            // caller continues only when the dialog runs it.
            final NativeFullscreenDialog nativeFullscreenDialog = new NativeFullscreenDialog(this.activity, this.nativeAd, () -> this.onFullscreenDismissed(this.activity, this.callback));
            nativeFullscreenDialog.show();
        } else {
            // Here the callback runs before AppOpenManager is updated, while onFullscreenDismissed
            // updates AppOpenManager first.
            this.impl.dismissTime = Calendar.getInstance().getTimeInMillis();
            this.callback.onAdClosed();
            this.callback.onNextAction();
            if (AppOpenManager.getInstance().isInitialized()) {
                AppOpenManager.getInstance().enableAppResumeWithActivity(this.activity.getClass());
                AppOpenManager.getInstance().setInterstitialShowing(false);
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        // callback is used without a null check, so it must be non-null.
        this.callback.onAdClosed();
        this.callback.onNextAction();
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(this.activity.getClass());
            AppOpenManager.getInstance().setInterstitialShowing(false);
        }
    }
}
