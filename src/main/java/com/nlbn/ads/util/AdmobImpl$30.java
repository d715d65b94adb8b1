/*
 * Banner ad listener that swaps a shimmer placeholder for the banner container. A load hides the
 * shimmer and shows the container, while a failure hides both. Clicks and paid impressions are
 * logged to Firebase.
 */
package com.nlbn.ads.util;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

class AdmobImpl$30 extends AdListener {

    final AdmobImpl impl;

    final ShimmerFrameLayout shimmerLayout;

    final FrameLayout adContainer;

    final AdView adView;

    final String adUnitId;

    public AdmobImpl$30(AdmobImpl admobImpl, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, AdView bannerAdView, String bannerAdUnitId) {
        impl = admobImpl;
        shimmerLayout = shimmerFrameLayout;
        adContainer = frameLayout;
        adView = bannerAdView;
        adUnitId = bannerAdUnitId;
    }

    /**
     * Logs the paid value only, taking the unit id from the view rather than the stored adUnitId;
     * no revenue callback is reported for banners here.
     */
    private void reportBannerPaidEvent(AdView bannerAdView, AdValue adValue) {
            Log.d("Admob", "OnPaidEvent banner:" + adValue.getValueMicros());
            FirebaseUtil.logPaidAdImpression(impl.context, adValue, bannerAdView.getAdUnitId(), AdType.BANNER);
    }


    @Override
    public void onAdClicked() {
        super.onAdClicked();

        if (impl.disableResumeOnAdClick) {
            AppOpenManager.getInstance().disableAdResumeByClickAction();
        }
        FirebaseUtil.logClickAdsEvent(impl.context, adUnitId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Both views are set to GONE, so after a failure the banner slot takes no layout space.
        shimmerLayout.stopShimmer();
        adContainer.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        Log.d("Admob", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        if (adView != null) {
            // The paid-event listener is set on each successful load, so every later paid event is
            // logged under this banner's unit id.
            adView.setOnPaidEventListener(adValue -> reportBannerPaidEvent(adView, adValue));
        }
    }
}
