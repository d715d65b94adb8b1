package com.nlbn.ads.util;

import android.content.Context;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener that logs clicks and reports only load failures to the emitter. Nothing in this
 * class emits a success.
 */
class AdmobImpl$47 extends AdListener {
    public final Context val$context;
    public final String val$adUnitId;
    public final Runnable val$onImpression;
    public final SingleEmitter val$emitter;

    public AdmobImpl$47(final SingleEmitter val$emitter, final Context val$context, final String val$adUnitId, final Runnable val$onImpression) {
        this.val$emitter = val$emitter;
        this.val$context = val$context;
        this.val$adUnitId = val$adUnitId;
        this.val$onImpression = val$onImpression;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        FirebaseUtil.logClickAdsEvent(this.val$context, this.val$adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // A load failure completes the emitter with AdResult.failure(), unless the emitter is
        // already done.
        if (!this.val$emitter.isDisposed()) {
            this.val$emitter.onSuccess(AdResult.failure());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        // onImpression is optional. When it is null, nothing runs.
        if (this.val$onImpression != null) {
            this.val$onImpression.run();
        }
    }
}
