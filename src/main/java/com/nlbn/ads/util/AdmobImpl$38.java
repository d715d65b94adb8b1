/*
 * Listens to an ad load that fills adContainer behind a shimmer placeholder. A click is logged to
 * Firebase with adUnitId, after optionally telling AppOpenManager that a click action happened. A
 * load failure stops and hides the shimmer and hides the container.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

class AdmobImpl$38 extends AdListener {
    public final Context context;
    public final String adUnitId;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout adContainer;
    public final AdmobImpl impl;

    public AdmobImpl$38(final AdmobImpl impl, final ShimmerFrameLayout shimmerLayout, final FrameLayout adContainer, final Context context, final String adUnitId) {
        this.impl = impl;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Controlled by impl.disableResumeOnAdClick; when it is unset, the click is only logged.
        if (this.impl.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(this.context, this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.e("Admob", "onAdFailedToLoad: " + loadAdError.getMessage());
        // On failure both the shimmer and the container are set to GONE, so no empty slot
        // stays in the layout.
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.GONE);
    }
}
