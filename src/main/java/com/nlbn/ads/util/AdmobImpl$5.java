package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.nlbn.ads.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Calendar;

/**
 * Wraps the caller's callback for the splash interstitial load. Results that arrive after
 * isTimedOut is set are ignored.
 */
class AdmobImpl$5 extends AdCallback {
    public final Context val$context;
    public final AdCallback val$callback;
    public final AdmobImpl this$0;

    public AdmobImpl$5(final Context val$context, final AdCallback val$callback, final AdmobImpl this$0) {
        this.this$0 = this$0;
        this.val$context = val$context;
        this.val$callback = val$callback;
    }

    @Override
    public final void onAdClicked() {
        if (this.this$0.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        super.onAdClicked();
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("Admob", "loadSplashInterstitalAds  end time loading error:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + this.this$0.isTimedOut);
        // Once isTimedOut is set, neither a failure nor a success is passed on from here.
        if (this.this$0.isTimedOut) {
            return;
        }
        if (this.val$callback != null) {
            final Handler timeoutHandler = this.this$0.timeoutHandler;
            // Removes the pending timeout so it cannot also fire after the failure has been
            // reported.
            if (timeoutHandler != null && this.this$0.timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(this.this$0.timeoutRunnable);
            }
            if (loadAdError != null) {
                Log.e("Admob", "loadSplashInterstitalAds: load fail " + loadAdError.getMessage());
            }
            // The failure is passed on even when loadAdError is null; only the log line is
            // skipped.
            this.val$callback.onAdFailedToLoad(loadAdError);
            this.val$callback.onNextAction();
        }
    }

    @Override
    public final void onInterstitialLoad(final InterstitialAd mInterstitialSplashAd) {
        super.onInterstitialLoad(mInterstitialSplashAd);
        Log.e("Admob", "loadSplashInterstitalAds  end time loading success:" + Calendar.getInstance().getTimeInMillis() + "     time limit:" + this.this$0.isTimedOut);
        if (this.this$0.isTimedOut) {
            return;
        }
        // The ad is stored for a later show. With showOnLoad it is shown at once, which needs
        // val$context to be an Activity because of the cast.
        if (mInterstitialSplashAd != null) {
            this.this$0.interstitialAd = mInterstitialSplashAd;
            if (this.this$0.showOnLoad) {
                this.this$0.showInterstitialAd((Activity) this.val$context, this.val$callback);
                Log.i("Admob", "loadSplashInterstitalAds:show ad on loaded ");
            }
        }
        if (mInterstitialSplashAd != null) {
            final Context val$context = this.val$context;
            // Revenue is logged against the loaded ad's own ad unit ID.
            mInterstitialSplashAd.setOnPaidEventListener(adValue -> {
                Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
                FirebaseUtil.logPaidAdImpression(val$context, adValue, mInterstitialSplashAd.getAdUnitId(), AdType.INTERSTITIAL);
            });
        }
    }
}
