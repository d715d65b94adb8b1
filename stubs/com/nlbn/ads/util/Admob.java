// Stand-in for the com.nlbn.ads ad library (not served by any registry), over the Google Mobile
// Ads stand-in: the ad flows the app asks for. Full ads are off unless a test's own call to
// setLoadFullAds turns them on. AdmobImpl runs each flow through the project's AdmobImpl$N
// handlers.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

import java.util.List;

public abstract class Admob {
    public static Admob getInstance() {
        return AdmobImpl.instance;
    }

    public abstract void init(Context context, List testDeviceIds);

    public abstract boolean isLoadFullAds();

    public abstract void setLoadFullAds(boolean loadFullAds);

    public abstract void loadAndShowInter(Activity activity, String adUnitId, boolean showLoading, AdCallback callback);

    public abstract void loadAndShowInterWithNativeFullScreen(Activity activity, String interId, String nativeId, boolean showLoading, AdCallback callback);

    public abstract void loadSplashInterAdsFloor(Context context, List<String> adUnitIds, long delayMillis, AdCallback callback);

    public abstract void loadNativeAd(Context context, String adUnitId, NativeCallback callback);

    public abstract void loadNativeAdWithAutoReloadWhenClick(Context context, String adUnitId, NativeCallback callback);

    public abstract void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView);

    public abstract void loadBannerPlugin(Activity activity, ViewGroup container, ViewGroup shimmer, BannerPlugin.Config config);
}
