/*
 * Full-screen callback for a splash interstitial that may be followed by a native ad. On dismissal
 * it either shows nativeAd in a full-screen dialog and finishes once that dialog closes, or
 * finishes at once. Finishing clears splashShowing and splashInterstitialAd, sets
 * splashAdDisplayed to false, sends onAdClosed and onNextAction, and re-enables app resume.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Splash callbacks with a native ad. After the dismissal, the native ad is shown in a NativeFullscreenDialog
 * when it is present and impl.isLoadFullAds() is true.
 */
class AdmobImpl$33 extends FullScreenContentCallback {

    final AdmobImpl impl;

    final Activity hostActivity;

    final NativeAd nativeAd;

    final AdCallback adCallback;

    public AdmobImpl$33(Activity activity, NativeAd nativeAd, AdCallback callback, AdmobImpl admobImpl) {
        impl = admobImpl;
        hostActivity = activity;
        this.nativeAd = nativeAd;
        adCallback = callback;
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();

        if (impl.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        // As in the splash-only callback, splashInterstitialAd must still be set here, because the dismissal
        // and the failure to show clear it.
        FirebaseUtil.logClickAdsEvent(impl.context, impl.splashInterstitialAd.getAdUnitId());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both conditions must hold for the native dialog; a null nativeAd, or isLoadFullAds()
        // returning false, takes the direct path below.
        if (nativeAd != null && impl.isLoadFullAds()) {
            new NativeFullscreenDialog(hostActivity, nativeAd, new OnDismissListener() {
                @Override
                public void onDismiss() {
                    Log.e("Admob", "DismissedFullScreenContent Splash");

                    if (AppOpenManager.getInstance().isInitialized()) {
                        AppOpenManager.getInstance().enableAppResume();
                    }

                    impl.splashShowing = false;

                    if (adCallback != null) {
                        adCallback.onAdClosed();
                        adCallback.onNextAction();
                    }

                    // Unlike the splash-only callback, this one sets splashAdDisplayed to false
                    // after a dismissal.
                    impl.splashInterstitialAd = null;
                    impl.splashAdDisplayed = false;
                }
            }).show();
        } else {
            impl.splashShowing = false;

            if (adCallback != null) {
                adCallback.onAdClosed();
                adCallback.onNextAction();
            }

            impl.splashInterstitialAd = null;
            impl.splashAdDisplayed = false;
            // On this path app resume is re-enabled after onNextAction, whereas the dialog path
            // enables it first.
            if (AppOpenManager.getInstance().isInitialized()) {
                AppOpenManager.getInstance().enableAppResume();
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.

        impl.splashInterstitialAd = null;
        impl.splashAdDisplayed = false;

        Log.e("Admob", "onAdFailedToShowFullScreenContent Splash");
        // This failure path ignores impl.splashTimeout and does not dismiss impl.loadingDialog;
        // whenever adCallback is set, onAdFailedToShow and onNextAction follow.
        if (adCallback != null) {
            adCallback.onAdFailedToShow(adError);
            adCallback.onNextAction();
        }
        if (AppOpenManager.getInstance().isInitialized()) {
            AppOpenManager.getInstance().enableAppResume();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        impl.splashAdDisplayed = true;
        Log.e("Admob", "onAdShowedFullScreenContent ");

        if (impl.logSplashLoadTime) {
            // The value is whole seconds, truncated: 1999 ms gives 1, because the long division
            // happens before Math.round.
            long interstitialLoadTime = System.currentTimeMillis() - impl.splashLoadStartTime;
            Log.e("Admob", "load ads time :" + interstitialLoadTime);
            FirebaseUtil.logLoadAdsTime(hostActivity, Math.round(interstitialLoadTime / 1000L));
        }
    }
}
