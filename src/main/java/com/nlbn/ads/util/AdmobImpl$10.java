package com.nlbn.ads.util;

import b5.k_2;

import d2.d_2;
import d2.n_2;

/**
 * Calls onSuccess with null on a load failure, and only while a() returns false.
 */
class AdmobImpl$10  extends d_2 {

    final k_2 eventLogger;

    public AdmobImpl$10(k_2 eventLogger) {
        this.eventLogger = eventLogger;
    }

    // This method is called when the ad loading fails
    @Override
    public void onAdFailedToLoad(n_2 loadAdError) {
        if(!eventLogger.a()){
            eventLogger.onSuccess(null);
        }
    }
}
