/*
 * Full-screen callback for the splash interstitial held in impl.splashInterstitialAd. It updates
 * impl's splash flags, re-enables app resume on dismissal, and uses impl.splashTimeout to choose
 * which adCallback events fire.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Splash callbacks. Both the dismissal and the failure to show clear splashInterstitialAd and close impl.loadingDialog if it
 * is showing.
 */
class AdmobImpl$32 extends FullScreenContentCallback {

    final AdmobImpl impl;

    final Activity hostActivity;

    final AdCallback adCallback;

    public AdmobImpl$32(Activity activity, AdCallback callback, AdmobImpl admobImpl) {
        impl = admobImpl;
        hostActivity = activity;
        adCallback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (impl.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // Reads splashInterstitialAd, which the dismissal and the failure to show set to null, so it must still be set when
        // onAdClicked() runs.
        FirebaseUtil.logClickAdsEvent(impl.context, impl.splashInterstitialAd.getAdUnitId());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("Admob", "DismissedFullScreenContent Splash");
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
        // splashShowing is cleared before the callbacks run, so code they trigger sees the splash
        // as finished.
        impl.splashShowing = false;
        if (impl.loadingDialog != null && impl.loadingDialog.isShowing()) {
            impl.loadingDialog.dismiss();
        }

        // When impl.splashTimeout is set, only onAdClosedByUser is sent and onNextAction is
        // skipped; otherwise onAdClosed is followed by onNextAction.
        if (adCallback != null) {
            if (!impl.splashTimeout) {
                adCallback.onAdClosed();
                adCallback.onNextAction();
            } else {
                adCallback.onAdClosedByUser();
            }
        }

        impl.splashInterstitialAd = null;
        // splashAdDisplayed stays true after a dismissal, while a show failure sets it to false.
        impl.splashAdDisplayed = true;

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        impl.splashInterstitialAd = null;
        impl.splashAdDisplayed = false;

        Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
        if (impl.loadingDialog != null && impl.loadingDialog.isShowing()) {
            impl.loadingDialog.dismiss();
        }
        // After a timeout a show failure is silent: neither onAdFailedToShow nor onNextAction is
        // sent.
        if (adCallback != null && !impl.splashTimeout) {
            adCallback.onAdFailedToShow(adError);
            adCallback.onNextAction();
        }

    }

    @Override
    public void onAdShowedFullScreenContent() {
        impl.splashAdDisplayed = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");
        if (impl.logSplashLoadTime) {
            // The elapsed milliseconds are divided by 1000 in long arithmetic before rounding, so
            // the value is truncated: 2700 ms logs as 2 seconds and 999 ms as 0.
            long interstitialLoadTime = System.currentTimeMillis() - impl.splashLoadStartTime;
            Log.e("Admob", "load ads time :" + interstitialLoadTime);
            FirebaseUtil.logLoadAdsTime(hostActivity, Math.round(interstitialLoadTime / 1000L));
        }
    }
}
