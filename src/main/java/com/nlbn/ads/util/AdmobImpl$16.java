package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;

import d2.b_2;
import d2.g_2;
import d2.m_2;
import d2.n_2;

import java.util.Calendar;

import q2.a_2;

/**
 * Whether the native ad loads or fails, an interstitial is then loaded for adUnitId and
 * g(activity) is called on it at once. When the native ad is present, it is shown in a
 * NativeFullscreenDialog after b().
 */
class AdmobImpl$16 extends NativeCallback {

    final AdmobImpl impl;

    final Activity activity;

    final String adUnitId;

    final Dialog dialog;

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
        // This uses the same request builder and 15000 setting as onNativeAdLoaded; keep both in
        // step.
        g_2 adRequest = (new g_2.a_2()).d(15000).h();
        q2.b_2 listener = new q2.b_2() {

            public void onInterstitialLoaded(a_2 interstitialAd) {
                super.b(interstitialAd);
                class InterstitialContentCallback extends m_2 {
                    @Override
                    public void b() {
                        // The close time is stored before the callbacks run, so anything they
                        // trigger already sees it.
                        impl.lastInterstitialCloseTime = Calendar.getInstance().getTimeInMillis();
                        dialog.dismiss();
                        callback.onAdClosed();
                        callback.onNextAction();
                        // Resume is re-enabled for this activity class only when AppOpenManager
                        // has been initialized.
                        if (AppOpenManager.getInstance().isInitialized()) {
                            AppOpenManager.getInstance().setInterstitialShowing(false);
                            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void c(b_2 adError) {
                        dialog.dismiss();
                        if (AppOpenManager.getInstance().isInitialized()) {
                            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void a() {
                        super.a();

                        // Resume by click is disabled only when impl.disableResumeOnAdClick is
                        // set; the click is logged either way.
                        if (impl.disableResumeOnAdClick) {
                            AppOpenManager.getInstance().disableAdResumeByClickAction();
                        }
                        FirebaseUtil.logClickAdsEvent(impl.context, interstitialAd.a());
                    }

                    @Override
                    public void e() {
                        Log.d("TAG", "The ad was shown.");
                    }
                }
                // Both listeners are attached before g(activity), so no event it triggers is
                // missed.
                interstitialAd.f(adValue -> {
                    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.c());
                    FirebaseUtil.logPaidAdImpression(impl.context, adValue, interstitialAd.a(), AdType.INTERSTITIAL);
                    callback.onEarnRevenue((double) adValue.c());
                });
                interstitialAd.d(new InterstitialContentCallback());
                interstitialAd.e(true);
                interstitialAd.g(activity);
                // The ad is marked as showing only after g(activity) returns; b() above clears the
                // flag again.
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManagerImpl.getImplInstance().setInterstitialShowing(true);
                }

            }

            public void a(n_2 loadAdError) {
                super.a(loadAdError);
                // On load failure the loading dialog is closed and the error passed on;
                // onNextAction is not called here.
                dialog.dismiss();
                callback.onAdFailedToLoad(loadAdError);
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }

            }

            public void b(Object interstitialAd) {
                this.onInterstitialLoaded((a_2)interstitialAd);
            }

    };
    a_2.c(activity, adUnitId, adRequest, listener);
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
        super.onNativeAdLoaded(nativeAd);
        g_2 adRequest = (new g_2.a_2()).d(15000).h();
        q2.b_2 listener = new q2.b_2() {

            public void onInterstitialLoaded(a_2 interstitialAd) {
                super.b(interstitialAd);
                class NativeFullscreenContentCallback extends m_2 {
                    @Override
                    public void b() {
                        impl.lastInterstitialCloseTime = Calendar.getInstance().getTimeInMillis();
                        dialog.dismiss();
                        // onAdClosed and onNextAction wait until the native dialog is dismissed,
                        // so the caller does not move on while it is up.
                        new NativeFullscreenDialog(activity, nativeAd, new OnDismissListener() {
                            public void onDismiss() {
                                callback.onAdClosed();
                                callback.onNextAction();
                            }
                        }).show();
                    }

                    @Override
                    public void c(b_2 adError) {
                        // This path goes straight to onAdClosed and onNextAction, and the native
                        // ad is not shown.
                        dialog.dismiss();
                        callback.onAdClosed();
                        callback.onNextAction();
                        if (AppOpenManager.getInstance().isInitialized()) {
                            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                        }
                    }

                    @Override
                    public void a() {
                        super.a();
                        if (impl.disableResumeOnAdClick) {
                            AppOpenManager.getInstance().disableAdResumeByClickAction();
                        }
                        FirebaseUtil.logClickAdsEvent(impl.context, interstitialAd.a());
                    }

                    @Override
                    public void e() {
                        Log.d("TAG", "The ad was shown.");
                    }
                }
                interstitialAd.f(adValue -> {
                    Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.c());
                    FirebaseUtil.logPaidAdImpression(impl.context, adValue, interstitialAd.a(), AdType.INTERSTITIAL);
                    callback.onEarnRevenue((double) adValue.c());
                });
                interstitialAd.d(new NativeFullscreenContentCallback());
                interstitialAd.e(true);
                interstitialAd.g(activity);
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManagerImpl.getImplInstance().setInterstitialShowing(true);
                }
            }

            public void a(n_2 loadAdError) {
                super.a(loadAdError);
                dialog.dismiss();
                callback.onAdFailedToLoad(loadAdError);
                if (AppOpenManager.getInstance().isInitialized()) {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
                }

            }

            public void b(Object interstitialAd) {
                this.onInterstitialLoaded((a_2)interstitialAd);
            }
        };
        a_2.c(activity, adUnitId, adRequest, listener);
    }

}
