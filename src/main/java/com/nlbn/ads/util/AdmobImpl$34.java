/*
 * Handles the full-screen events of the splash interstitial held in impl.interstitialAd, keeping
 * app-open resume and impl's flags in step with what is on screen. A show turns resume off, sets
 * isFullscreenShowing and may log the load time. A dismissal turns resume back on, reports to
 * callback, closes loadingDialog, then clears the held ad and the flag. A failed show also clears
 * the flag and passes control on through onAdFailedToShow and onNextAction.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback for the splash interstitial held in impl.interstitialAd. The field is cleared
 * once the ad is dismissed.
 */
class AdmobImpl$34 extends FullScreenContentCallback {
    public final AdCallback callback;
    public final Activity activity;
    public final AdmobImpl impl;

    public AdmobImpl$34(final AppCompatActivity activity, final AdCallback callback, final AdmobImpl impl) {
        this.impl = impl;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.impl.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // The ad unit id is read from impl.interstitialAd at click time, so the field must still
        // hold the shown ad while it is on screen.
        FirebaseUtil.logClickAdsEvent(this.impl.context, this.impl.interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        // Resume is changed only once AppOpenManager is initialised; the matching disable happens
        // in onAdShowedFullScreenContent.
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        if (this.callback != null) {
            // isClosedByUser picks the path. A normal close gets onAdClosed and then onNextAction.
            // A user close gets only onAdClosedByUser, so the caller must move on by itself.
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
        // Cleared only after the callbacks have run, so code they call still sees the shown ad in
        // impl.interstitialAd.
        this.impl.interstitialAd = null;
        this.impl.isFullscreenShowing = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("Admob", "onAdFailedToShowFullScreenContent : " + error);
        // Only error code 1 drops the held ad and reports onAdClosed. For other codes the ad stays
        // in impl.interstitialAd.
        if (error.getCode() == 1) {
            this.impl.interstitialAd = null;
            if (this.callback != null) {
                this.callback.onAdClosed();
            }
        }
        // The flag is reset for every error code, including those that keep the ad held.
        this.impl.isFullscreenShowing = false;
        if (this.callback != null) {
            this.callback.onAdFailedToShow(error);
            this.callback.onNextAction();
            if (this.impl.loadingDialog != null) {
                this.impl.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().disableAppResume();
        }
        this.impl.isFullscreenShowing = true;
        if (this.impl.trackLoadTime) {
            // For example, loadStartTime 10000 and now 12750 give 2750 ms; the long division
            // yields 2 before Math.round, so fractions of a second are dropped.
            final long loadTime = System.currentTimeMillis() - this.impl.loadStartTime;
            Log.e("Admob", "load ads time :" + loadTime);
            // elapsed load time in whole seconds
            FirebaseUtil.logLoadAdsTime(this.activity, Math.round(loadTime / 1000L));
        }
    }
}
