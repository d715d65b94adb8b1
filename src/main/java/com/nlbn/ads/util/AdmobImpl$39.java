/*
 * Fills adContainer with a native ad once it loads. The shimmer placeholder is stopped and hidden,
 * the layoutId layout is inflated as a NativeAdView, impl.pushAdsToViewCustom binds the ad's
 * assets into it, and the view replaces the container's contents. Paid events are then logged to
 * Firebase as NATIVE impressions for adUnitId.
 */
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

class AdmobImpl$39 implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final String adUnitId;
    public final int layoutId;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final AdmobImpl impl;

    public AdmobImpl$39(final AdmobImpl impl, final ShimmerFrameLayout shimmerLayout, final FrameLayout adContainer, final Context context, final int layoutId, final String adUnitId) {
        this.impl = impl;
        this.shimmerLayout = shimmerLayout;
        this.adContainer = adContainer;
        this.context = context;
        this.layoutId = layoutId;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        // Swaps the placeholder for the ad: the shimmer is set to GONE and the container to VISIBLE.
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        this.adContainer.setVisibility(View.VISIBLE);
        // Inflated without a parent and cast, so layoutId's root must be a NativeAdView. The
        // assets are bound before the view is attached.
        final NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(this.context).inflate(this.layoutId, null);
        this.impl.pushAdsToViewCustom(nativeAd, nativeAdView);
        // Clears any earlier ad so that a repeat load replaces it.
        this.adContainer.removeAllViews();
        this.adContainer.addView(nativeAdView);
        nativeAd.setOnPaidEventListener(adValue -> {
            Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(context, adValue, adUnitId, AdType.NATIVE);
        });
    }
}
