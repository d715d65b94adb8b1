// Stand-in for the com.nlbn.ads ad library (see Admob). The fields are the state that the
// project's AdmobImpl$N handlers read and write.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.dialog.LoadingAdsDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class AdmobImpl extends Admob {
    static final AdmobImpl instance = new AdmobImpl();

    Context context;
    private boolean loadFullAds;
    private final Handler handler = new Handler(Looper.getMainLooper());

    boolean disableResumeOnAdClick = true;
    boolean showOnLoad = true;
    boolean isTimedOut;
    Handler timeoutHandler;
    Runnable timeoutRunnable;
    InterstitialAd interstitialAd;
    boolean isLoadedAdShowing;
    boolean isClosedByUser;
    boolean isFullscreenShowing;
    boolean trackLoadTime;
    long loadStartTime;
    boolean trackShowTime;
    long showStartTime;
    long dismissTime;
    long lastInterstitialCloseTime;
    LoadingAdsDialog loadingDialog;
    InterstitialAd splashInterstitialAd;
    boolean splashShowing;
    boolean splashTimeout;
    boolean splashAdDisplayed;
    boolean logSplashLoadTime;
    long splashLoadStartTime;

    static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    @Override
    public void init(Context context, List testDeviceIds) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean isLoadFullAds() {
        return loadFullAds;
    }

    @Override
    public void setLoadFullAds(boolean loadFullAds) {
        this.loadFullAds = loadFullAds;
    }

    @Override
    public void loadAndShowInter(Activity activity, String adUnitId, boolean showLoading, AdCallback callback) {
        // A failed load reaches the caller through onAdFailedToLoad alone, as in AdmobImpl$16; a
        // loaded ad is shown at once through AdmobImpl$36. No dialog is shown.
        InterstitialAd.load(activity, adUnitId, getAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                callback.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                AppOpenManager.getInstance().disableAppResume();
                isLoadedAdShowing = true;
                showInterstitialAd(activity, callback);
            }
        });
    }

    void showInterstitialAd(Activity activity, AdCallback callback) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        interstitialAd.setFullScreenContentCallback(new AdmobImpl$36(this, callback, activity, interstitialAd));
        interstitialAd.show(activity);
    }

    @Override
    public void loadAndShowInterWithNativeFullScreen(Activity activity, String interId, String nativeId, boolean showLoading, AdCallback callback) {
        showLoading(activity, showLoading);
        loadNativeAd(activity, nativeId, new AdmobImpl$16(this, activity, interId, loadingDialog, callback));
    }

    private void showLoading(Activity activity, boolean showLoading) {
        loadingDialog = new LoadingAdsDialog(activity);
        if (showLoading) {
            loadingDialog.show();
        }
    }

    @Override
    public void loadSplashInterAdsFloor(Context context, List<String> adUnitIds, long delayMillis, AdCallback callback) {
        splashLoadStartTime = System.currentTimeMillis();
        handler.postDelayed(new AdmobImpl$12(this, context, adUnitIds, callback), delayMillis);
    }

    void handleSplashInterstitialLoaded(Activity activity, AdCallback callback) {
        splashShowing = true;
        splashInterstitialAd.setFullScreenContentCallback(new AdmobImpl$32(activity, callback, this));
        splashInterstitialAd.show(activity);
    }

    @Override
    public void loadNativeAd(Context context, String adUnitId, NativeCallback callback) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new AdmobImpl$21(callback, context, adUnitId))
                .withAdListener(new NativeAdListener(callback, null))
                .build()
                .loadAd(getAdRequest());
    }

    @Override
    public void loadNativeAdWithAutoReloadWhenClick(Context context, String adUnitId, NativeCallback callback) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(new AdmobImpl$23(callback, context, adUnitId))
                .withAdListener(new NativeAdListener(callback,
                        () -> loadNativeAdWithAutoReloadWhenClick(context, adUnitId, callback)))
                .build()
                .loadAd(getAdRequest());
    }

    @Override
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null || adView == null) {
            return;
        }
        Context viewContext = adView.getContext();
        if (adView.getHeadlineView() == null) {
            adView.setHeadlineView(adView.findViewById(viewContext.getResources()
                    .getIdentifier("ad_headline", "id", viewContext.getPackageName())));
        }
        if (adView.getHeadlineView() instanceof TextView) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void loadBannerPlugin(Activity activity, ViewGroup container, ViewGroup shimmer, BannerPlugin.Config config) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(config.defaultAdUnitId);
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmer;
        adView.setAdListener(new AdmobImpl$30(this, shimmerLayout, (FrameLayout) container, adView, config.defaultAdUnitId));
        container.removeAllViews();
        container.addView(adView);
        shimmerLayout.setVisibility(android.view.View.VISIBLE);
        shimmerLayout.startShimmer();
        adView.loadAd(getAdRequest());
    }

    /** Native load events to the app's NativeCallback; a click may ask for a fresh ad. */
    private static final class NativeAdListener extends AdListener {
        private final NativeCallback callback;
        private final Runnable reloadOnClick;

        NativeAdListener(NativeCallback callback, Runnable reloadOnClick) {
            this.callback = callback;
            this.reloadOnClick = reloadOnClick;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            callback.onAdFailedToLoad();
        }

        @Override
        public void onAdImpression() {
            callback.onAdImpression();
        }

        @Override
        public void onAdClicked() {
            callback.onAdClick();
            if (reloadOnClick != null) {
                reloadOnClick.run();
            }
        }
    }
}
