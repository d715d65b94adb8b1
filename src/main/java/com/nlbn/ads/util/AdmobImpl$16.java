/*
 * Runs after a native ad request: on either outcome it loads an interstitial for adUnitId and
 * shows it from the load callback. The loading dialog stays open until that interstitial ends.
 * Each path attaches a paid-event listener and a full-screen callback before showing, then marks
 * the interstitial as showing in the app-open manager. On close or show failure it dismisses the
 * dialog, reports onAdClosed and onNextAction, clears the showing flag, and re-enables app resume
 * for the activity's class. The success path keeps the native ad and puts it on screen between the
 * interstitial closing and those callbacks.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Whether the native ad loads or fails, an interstitial is then loaded for adUnitId and
 * show(activity) is called on it at once. When the native ad is present, it is shown in a
 * NativeFullscreenDialog after onAdDismissedFullScreenContent().
 */
class AdmobImpl$16 extends NativeCallback {

    final AdmobImpl impl;

    final Activity activity;

    final String adUnitId;

    /**
     * The dialog is dismissed on every exit of the interstitial (dismissal, show failure and load
     * failure), so the caller does not close it.
     */
    final Dialog dialog;

    /**
     * callback is used without null checks, so it must be non-null.
     */
    final AdCallback callback;

    public AdmobImpl$16(AdmobImpl admobImpl, Activity activity, String adUnitId, LoadingAdsDialog dialog, AdCallback callback) {
        impl = admobImpl;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.dialog = dialog;
        this.callback = callback;
    }

    public void onAdFailedToLoad() {
        super.onAdFailedToLoad();
        // setHttpTimeoutMillis(15000) caps the request at 15 seconds; both native outcomes build
        // the same request.
        AdRequest adRequest = (new AdRequest.Builder()).setHttpTimeoutMillis(15000).build();
        InterstitialAdLoadCallback listener = new InterstitialAdLoadCallback() {

            // onAdLoaded forwards here, so all handling of the loaded ad is in this method.
            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                class InterstitialContentCallback extends FullScreenContentCallback {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The close time in milliseconds is recorded only when the ad was
                        // dismissed, not when it failed to show.
                        impl.lastInterstitialCloseTime = Calendar.getInstance().getTimeInMillis();
                        dialog.dismiss();
                        callback.onAdClosed();
                        callback.onNextAction();
                        if (AppOpenManager.getInstance().isInitialized()) {
                            AppOpenManager.getInstance().setInterstitialShowing(false);
                            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        dialog.dismiss();
                        callback.onAdClosed();
                        callback.onNextAction();
                        if (AppOpenManager.getInstance().isInitialized()) {
                            AppOpenManager.getInstance().setInterstitialShowing(false);
                            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        // When impl.disableResumeOnAdClick is set, a click also calls the app-open
                        // manager's disableAdResumeByClickAction; the click is logged to Firebase
                        // either way.
                        if (impl.disableResumeOnAdClick) {
                            AppOpenManager.getInstance().disableAdResumeByClickAction();
                        }
                        FirebaseUtil.logClickAdsEvent(impl.context, interstitialAd.getAdUnitId());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                }
                // Both listeners are attached before show(activity), so no event it triggers is
                // missed.
                interstitialAd.setOnPaidEventListener(adValue -> {
                    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                    FirebaseUtil.logPaidAdImpression(impl.context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
                    callback.onEarnRevenue(adValue.getValueMicros());
                });
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback());
                interstitialAd.setImmersiveMode(true);
                interstitialAd.show(activity);
                // The ad is marked as showing only after show(activity) returns; the dismissal above clears the
                // flag again.
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManagerImpl.getImplInstance().setInterstitialShowing(true);
                }

            }

            // A failed interstitial load reports only onAdFailedToLoad, not onNextAction, and
            // leaves the showing flag alone, since it was never set on this path.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                dialog.dismiss();
                callback.onAdFailedToLoad(loadAdError);
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }

            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                this.onInterstitialLoaded(interstitialAd);
            }

    };
    // The load is asynchronous; the listener above runs later, so this method returns before
    // anything is shown.
    InterstitialAd.load(activity, adUnitId, adRequest, listener);
    }

    /**
     * nativeAd is captured by the content callback below and shown only after the interstitial is
     * dismissed.
     */
    public void onNativeAdLoaded(NativeAd nativeAd) {
        super.onNativeAdLoaded(nativeAd);
        AdRequest adRequest = (new AdRequest.Builder()).setHttpTimeoutMillis(15000).build();
        InterstitialAdLoadCallback listener = new InterstitialAdLoadCallback() {

            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                class NativeFullscreenContentCallback extends FullScreenContentCallback {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Here the loading dialog closes first and the native dialog opens.
                        // onAdClosed, onNextAction and re-enabling app resume wait for that
                        // dialog's onDismiss, so the caller does not move on while the native ad
                        // is on screen.
                        impl.lastInterstitialCloseTime = Calendar.getInstance().getTimeInMillis();
                        dialog.dismiss();
                        new NativeFullscreenDialog(activity, nativeAd, new OnDismissListener() {
                            public void onDismiss() {
                                callback.onAdClosed();
                                callback.onNextAction();
                                if (AppOpenManager.getInstance().isInitialized()) {
                                    AppOpenManager.getInstance().setInterstitialShowing(false);
                                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                                }
                            }
                        }).show();
                    }

                    /**
                     * A show failure skips the native dialog and finishes at once, so nativeAd is
                     * never displayed on this path.
                     */
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        dialog.dismiss();
                        callback.onAdClosed();
                        callback.onNextAction();
                        if (AppOpenManager.getInstance().isInitialized()) {
                            AppOpenManager.getInstance().setInterstitialShowing(false);
                            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (impl.disableResumeOnAdClick) {
                            AppOpenManager.getInstance().disableAdResumeByClickAction();
                        }
                        FirebaseUtil.logClickAdsEvent(impl.context, interstitialAd.getAdUnitId());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                }
                // Revenue is passed on in micros, as getValueMicros gives it, and the Firebase log
                // is tagged as an interstitial impression.
                interstitialAd.setOnPaidEventListener(adValue -> {
                    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                    FirebaseUtil.logPaidAdImpression(impl.context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
                    callback.onEarnRevenue(adValue.getValueMicros());
                });
                interstitialAd.setFullScreenContentCallback(new NativeFullscreenContentCallback());
                interstitialAd.setImmersiveMode(true);
                interstitialAd.show(activity);
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManagerImpl.getImplInstance().setInterstitialShowing(true);
                }
            }

            // As on the other load failure, the dialog closes and the error is reported; the
            // native ad is left unshown.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                dialog.dismiss();
                callback.onAdFailedToLoad(loadAdError);
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }

            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                this.onInterstitialLoaded(interstitialAd);
            }
        };
        InterstitialAd.load(activity, adUnitId, adRequest, listener);
    }

}
