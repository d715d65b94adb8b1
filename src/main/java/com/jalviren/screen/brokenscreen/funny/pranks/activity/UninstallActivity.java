/*
 * Shows the screen a user reaches when starting to uninstall. It has an optional native ad, four
 * controls that lead to the home screen and one that moves on to the reason list. onCreate
 * inflates the view binding first because both the ad loader and the listener setup write to its
 * views; it then fills or hides the ad slot and wires the buttons. The uninstall button goes
 * through an interstitial when ads are allowed and goes straight to UninstallReasonActivity
 * otherwise. On both of those paths this activity stays on the back stack, while the home path
 * finishes it.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import databinding.ActivityUninstallBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.resources.LayoutIds;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import com.google.android.gms.ads.LoadAdError;

import base.BaseActivity;

public final class UninstallActivity extends BaseActivity {

    /**
     * Set in onCreate before any other method runs; every click handler and ad callback reaches
     * its views through it.
     */
    private ActivityUninstallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUninstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The ad slot is filled or hidden before the listeners are wired; neither step depends on
        // the other, but both need the binding assigned above.
        loadNativeAd();
        setupListeners();
    }

    private void setupListeners() {
        // Back, home, close and footer all go to openHome, so each of them finishes this screen;
        // only the uninstall button leads forward.
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnHome.setOnClickListener(this::onHomeClicked);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.btnFooter.setOnClickListener(this::onFooterClicked);
        binding.btnUninstall.setOnClickListener(this::onUninstallClicked);
    }

    private void onBackClicked(View view) {
        openHome();
    }

    private void onHomeClicked(View view) {
        openHome();
    }

    private void onCloseClicked(View view) {
        openHome();
    }

    private void onFooterClicked(View view) {
        openHome();
    }

    private void onUninstallClicked(View view) {
        showInterstitialThenReasons();
    }

    /**
     * All four checks must pass for the ad path, and the || chain stops at the first one that
     * fails, so with no network the consent helper is never queried. Any failure starts the reason
     * screen at once and returns without finishing, so pressing back there comes back here.
     */
    private void showInterstitialThenReasons() {
        if (!AdConfig.Companion.isNetworkConnected(this)
                || !AdConfig.Companion.isLoadInterUninstall()
                || !AppExtensionsKt.isWifiOrMobileConnected(this)
                || !ConsentHelper.getInstance(this).canRequestAds()) {
            startActivity(new Intent(this, UninstallReasonActivity.class));
            return;
        }
        // Both ad ids are looked up by key at call time, one for the interstitial and one for a
        // full-screen native unit; the reason screen opens only from the callback below.
        Admob.getInstance().loadAndShowInterWithNativeFullScreen(this,
                AdConfig.Companion.getAdId(this, "inter_back"),
                AdConfig.Companion.getAdId(this, "native_full_all"),
                true,
                new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                        // A failed load is forwarded to onNextAction so the user still reaches the
                        // reason screen instead of staying here.
                        onNextAction();
                    }

                    @Override
                    public void onNextAction() {
                        super.onNextAction();
                        // Uses the outer activity as the context, because this inside the
                        // anonymous class refers to the callback.
                        startActivity(new Intent(UninstallActivity.this, UninstallReasonActivity.class));
                    }
                });
    }

    private void loadNativeAd() {
        try {
            if (!AdConfig.Companion.isLoadNativeUninstall()
                    || !AppExtensionsKt.isWifiOrMobileConnected(this)
                    || !AdConfig.Companion.isNetworkConnected(this)
                    || !ConsentHelper.getInstance(this).canRequestAds()) {
                // Clearing and collapsing the container leaves no stale ad and no empty gap when
                // ads are off.
                binding.frNative.removeAllViews();
                binding.frNative.setVisibility(View.GONE);
                return;
            }
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this,
                    AdConfig.Companion.getAdId(this, "native_uninstall"),
                    new NativeCallback() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            try {
                                // Inflated with a null parent, so the XML root's own layout
                                // parameters are not applied when it is added below.
                                View nativeView = LayoutInflater.from(UninstallActivity.this)
                                        .inflate(LayoutIds.layout_native_medium, null);
                                // Clearing first makes each newly loaded ad replace the previous
                                // one rather than stacking views in the container.
                                binding.frNative.removeAllViews();
                                binding.frNative.addView(nativeView);
                                // The cast needs the inflated layout's root to be a NativeAdView;
                                // if it is not, the exception is caught below and only logged.
                                Admob.getInstance().pushAdsToViewCustom(nativeAd,
                                        (NativeAdView) nativeView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches anything thrown while checking the conditions or requesting the ad, so an ad
            // problem does not abort onCreate.
            e.printStackTrace();
        }
    }

    private void openHome() {
        // Finishing after starting home removes this screen, so back from home does not return
        // here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

}
