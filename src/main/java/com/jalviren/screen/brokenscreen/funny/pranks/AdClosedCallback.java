/*
 * Ad callback that, after the base handling, stamps the current time as AdConfig's last full-ad
 * time whenever an ad closes, whether by itself or by the user.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import app.ads.AdConfig;

import com.nlbn.ads.callback.AdCallback;

public final class AdClosedCallback extends AdCallback {

    AdClosedCallback() {
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdConfig.Companion.setLastFullAdTime(System.currentTimeMillis());
    }

    @Override
    public void onAdClosedByUser() {
        super.onAdClosedByUser();
        AdConfig.Companion.setLastFullAdTime(System.currentTimeMillis());
    }
}
