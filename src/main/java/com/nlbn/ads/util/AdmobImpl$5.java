/*
 * Wraps the caller's callback for a splash interstitial load that races impl's timeout. Once
 * impl.isTimedOut is set, both load outcomes are ignored. A failure cancels the pending timeout
 * and passes the error on with onNextAction. A success stores the ad in impl.interstitialAd, shows
 * it at once when impl.showOnLoad is set, and attaches a paid-event listener that logs
 * INTERSTITIAL impressions to Firebase.
 */
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

class AdmobImpl$5 extends AdCallback {
    public final Context context;
    public final AdCallback callback;
    public final AdmobImpl impl;

    public AdmobImpl$5(final Context context, final AdCallback callback, final AdmobImpl impl) {
        this.impl = impl;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        // The resume action is disabled before the base click handling runs.
        if (this.impl.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("Admob", "loadSplashInterstitalAds  end time loading error:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + this.impl.isTimedOut);
        // After a timeout the caller has already been moved on, so a late result must not report
        // again.
        if (this.impl.isTimedOut) {
            return;
        }
        // With a null callback, a failure leaves the timeout pending.
        if (this.callback != null) {
            // The timeout is cancelled so it cannot fire after the failure has already been
            // reported.
            final Handler timeoutHandler = this.impl.timeoutHandler;
            if (timeoutHandler != null && this.impl.timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(this.impl.timeoutRunnable);
            }
            if (loadAdError != null) {
                Log.e("Admob", "loadSplashInterstitalAds: load fail " + loadAdError.getMessage());
            }
            // The error is passed on even when null; only the log line needs it non-null.
            this.callback.onAdFailedToLoad(loadAdError);
            this.callback.onNextAction();
        }
    }

    @Override
    public final void onInterstitialLoad(final InterstitialAd interstitialAd) {
        super.onInterstitialLoad(interstitialAd);
        Log.e("Admob", "loadSplashInterstitalAds  end time loading success:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + this.impl.isTimedOut);
        if (this.impl.isTimedOut) {
            return;
        }
        // The ad is stored for a later show. With showOnLoad it is shown at once, which needs
        // context to be an Activity because of the cast.
        if (interstitialAd != null) {
            this.impl.interstitialAd = interstitialAd;
            if (this.impl.showOnLoad) {
                // callback may be null here, since this branch does not check it.
                this.impl.showInterstitialAd((Activity) this.context, this.callback);
                Log.i("Admob", "loadSplashInterstitalAds:show ad on loaded ");
            }
        }
        // The listener is attached after a possible immediate show, and it logs with the ad's own
        // unit id.
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidAdImpression(context, adValue, interstitialAd.getAdUnitId(), AdType.INTERSTITIAL);
            });
        }
    }
}
