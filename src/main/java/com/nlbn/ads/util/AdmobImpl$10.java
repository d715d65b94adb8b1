package com.nlbn.ads.util;

import io.reactivex.rxjava3.core.SingleEmitter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Calls onSuccess with null on a load failure, and only while isDisposed() returns false.
 */
class AdmobImpl$10  extends AdListener {

    final SingleEmitter emitter;

    public AdmobImpl$10(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    // This method is called when the ad loading fails
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if(!emitter.isDisposed()){
            emitter.onSuccess(null);
        }
    }
}
