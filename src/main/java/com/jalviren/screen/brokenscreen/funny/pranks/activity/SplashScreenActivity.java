/*
 * Chooses one of two exits on launch from the intent action and never stays on screen itself. Both
 * paths set up the app-open ad first. The normal path sends native-ad requests whose results land
 * in AdConfig after this screen has already moved on.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import android.content.Intent;
import android.os.Bundle;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;

import base.BaseActivity;

import com.jalviren.screen.brokenscreen.funny.pranks.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The launcher; start-up has already taken the remote ad settings. It sets up the app-open ad,
 * starts the native ads that later screens pick up (home's full-splash ad, the language screen's
 * select ad), then opens the language screen. Opened from the uninstall shortcut it opens the
 * uninstall screen instead, after the uninstall-route interstitial when that is on.
 */
public final class SplashScreenActivity extends BaseActivity {
    /**
     * Matched against the launching intent's action; any other action, or none, takes the language
     * path.
     */
    static final String ACTION_UNINSTALL = "com.jalviren.screen.brokenscreen.funny.pranks.UNINSTALL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdConfig.Companion.initAppOpenAd(this);
        if (ACTION_UNINSTALL.equals(getIntent().getAction())) {
            openUninstall();
        } else {
            preloadNativeAds();
            openLanguage();
        }
    }

    private void preloadNativeAds() {
        // Both checks must pass before either request is sent; otherwise the language screen opens
        // with no native ads requested.
        if (!AppExtensionsKt.canLoadAds(this) || !ConsentHelper.getInstance(this).canRequestAds()) {
            return;
        }
        // The request outlives this call: the callback can fire after finish() and only stores the
        // ad for a later screen.
        Admob.getInstance().loadNativeAd(this, AdConfig.Companion.getAdId(this, "native_full_splash"), new NativeCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                AdConfig.Companion.setNativeAdFullSplash(nativeAd);
            }
        });
        // Sent only when isLoadNativeLanguageSelect() is true, independent of the full-splash
        // request above.
        if (AdConfig.Companion.isLoadNativeLanguageSelect()) {
            Admob.getInstance().loadNativeAd(this, AdConfig.Companion.getAdId(this, "native_language_select"), new NativeCallback() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    AdConfig.Companion.setNativeAdIntro2(nativeAd);
                }
            });
        }
    }

    private void openLanguage() {
        startActivity(new Intent(this, LanguageActivity.class).putExtra("splash", true));
        finish();
    }

    private void openUninstall() {
        // If any one of the three checks fails, the ad is skipped and the uninstall screen opens
        // at once.
        if (!AdConfig.Companion.isLoadInterSplashFromUninstall()
                || !AdConfig.Companion.isNetworkConnected(this)
                || !ConsentHelper.getInstance(this).canRequestAds()) {
            startUninstall();
            return;
        }
        // The single id is wrapped in an ArrayList, the type the loader is called with here.
        ArrayList<String> ids = new ArrayList<>(Collections.singletonList(
                AdConfig.Companion.getAdId(this, "inter_splash_from_uninstall")));
        // onNextAction is the only route to startUninstall on this path, so the screen waits on
        // the loader's callback.
        Admob.getInstance().loadSplashInterAdsFloor(this, ids, 0L, new AdCallback() {
            @Override
            public void onNextAction() {
                startUninstall();
            }
        });
    }

    private void startUninstall() {
        // Prevents a second start when the callback arrives after this activity is already
        // finishing.
        if (!isFinishing()) {
            startActivity(new Intent(this, UninstallActivity.class));
            finish();
        }
    }
}
