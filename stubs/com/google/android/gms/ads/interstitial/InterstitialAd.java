// Stand-in for Google Mobile Ads' InterstitialAd (see MobileAds). show() runs the full-screen
// callbacks as a shown ad would (shown, impression, paid event) and dismissDisplayed() stands
// for the user closing it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialAd {
    private static InterstitialAd displayed;
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        boolean fills = MobileAds.fills(adUnitId);
        MobileAds.post(() -> {
            if (fills) {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(MobileAds.noFill());
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Ignored here; the real ad applies immersive mode when it is shown.
     */
    public void setImmersiveMode(boolean immersiveMode) {
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        displayed = this;
        // Callbacks run inside show here, at once and with a fixed paid value; the real ad opens a
        // full-screen activity first.
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(1000, "USD"));
        }
    }

    /** Test control: the user closes the interstitial on screen, if any. */
    public static void dismissDisplayed() {
        InterstitialAd ad = displayed;
        displayed = null;
        if (ad != null && ad.fullScreenContentCallback != null) {
            ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
