package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills adContainer with a native ad view inflated from layoutId once the ad loads.
 */
class AdmobImpl$39 implements NativeAd.OnNativeAdLoadedListener {
    public final Context val$context;
    public final String val$adUnitId;
    public final int val$layoutId;
    public final FrameLayout val$adContainer;
    public final ShimmerFrameLayout val$shimmerLayout;
    public final AdmobImpl this$0;

    public AdmobImpl$39(final AdmobImpl this$0, final ShimmerFrameLayout val$shimmerLayout, final FrameLayout val$adContainer, final Context val$context, final int val$layoutId, final String val$adUnitId) {
        this.this$0 = this$0;
        this.val$shimmerLayout = val$shimmerLayout;
        this.val$adContainer = val$adContainer;
        this.val$context = val$context;
        this.val$layoutId = val$layoutId;
        this.val$adUnitId = val$adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        // Swaps the placeholder for the ad: the shimmer is set to GONE (8) and the container to
        // VISIBLE (0).
        this.val$shimmerLayout.stopShimmer();
        this.val$shimmerLayout.setVisibility(8);
        this.val$adContainer.setVisibility(0);
        // The root of layoutId must be a NativeAdView, or the cast throws. With a null parent, the
        // root's XML layout params are not applied.
        final NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this.val$context).inflate(this.val$layoutId, null);
        this.this$0.pushAdsToViewCustom(nativeAd, nativeAdView);
        // Any earlier ad view is removed first, so the container holds a single ad.
        this.val$adContainer.removeAllViews();
        this.val$adContainer.addView(nativeAdView);
        final Context val$context = this.val$context;
        final String val$adUnitId = this.val$adUnitId;
        // Revenue events are logged against the requested adUnitId as NATIVE.
        nativeAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(val$context, adValue, val$adUnitId, AdType.NATIVE);
        });
    }
}
