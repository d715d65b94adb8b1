package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Listener for an ad shown in adContainer behind a shimmer placeholder. Only clicks and load
 * failures are handled here.
 */
class AdmobImpl$38 extends AdListener {
    public final Context val$context;
    public final String val$adUnitId;
    public final ShimmerFrameLayout val$shimmerLayout;
    public final FrameLayout val$adContainer;
    public final AdmobImpl this$0;

    public AdmobImpl$38(final AdmobImpl this$0, final ShimmerFrameLayout val$shimmerLayout, final FrameLayout val$adContainer, final Context val$context, final String val$adUnitId) {
        this.this$0 = this$0;
        this.val$shimmerLayout = val$shimmerLayout;
        this.val$adContainer = val$adContainer;
        this.val$context = val$context;
        this.val$adUnitId = val$adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (this.this$0.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(this.val$context, this.val$adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        Log.e("Admob", "onAdFailedToLoad: " + loadAdError.getMessage());
        // On failure both the shimmer and the container are set to GONE (8), so no empty slot
        // stays in the layout.
        this.val$shimmerLayout.stopShimmer();
        this.val$shimmerLayout.setVisibility(8);
        this.val$adContainer.setVisibility(8);
    }
}
