package com.jalviren.screen.brokenscreen.funny.pranks;

import app.ads.AdHelper;

import com.nlbn.ads.callback.AdCallback;

/**
 * Both close paths, programmatic and by the user, record the current time as the last full-screen
 * ad time.
 */
public final class AdClosedCallback extends AdCallback {

    AdClosedCallback() {
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdHelper.Companion.setLastFullAdTime(System.currentTimeMillis());
    }

    @Override
    public void onAdClosedByUser() {
        super.onAdClosedByUser();
        AdHelper.Companion.setLastFullAdTime(System.currentTimeMillis());
    }
}
