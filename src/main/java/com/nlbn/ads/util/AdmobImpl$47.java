/*
 * Reports an ad load to an RxJava Single: a load failure emits AdResult.failure as a success
 * value. Clicks are logged to Firebase with adUnitId, and each impression runs the onImpression
 * task if it was given.
 */
package com.nlbn.ads.util;

import android.content.Context;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdmobImpl$47 extends AdListener {
    public final Context context;
    public final String adUnitId;
    public final Runnable onImpression;
    public final SingleEmitter emitter;

    public AdmobImpl$47(final SingleEmitter emitter, final Context context, final String adUnitId, final Runnable onImpression) {
        this.emitter = emitter;
        this.context = context;
        this.adUnitId = adUnitId;
        this.onImpression = onImpression;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        FirebaseUtil.logClickAdsEvent(this.context, this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // The failure is delivered as a value, so subscribers check the AdResult rather than
        // handle an error.
        if (!this.emitter.isDisposed()) {
            this.emitter.onSuccess(AdResult.failure());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // onImpression is optional; null skips it.
        if (this.onImpression != null) {
            this.onImpression.run();
        }
    }
}
