/*
 * Screen for choosing a crack effect. It shows a two-column grid of ElectricFeature items,
 * restores the last choice from the "crack" preference and has an apply button that saves the
 * selected position and opens ViewDetailActivity. A banner loads when consent, full ads, a network
 * and AdConfig's banner flag all allow it; otherwise the banner area is hidden. Going back runs
 * showExitAdThenFinish, which may show an interstitial first and resets AdConfig's ad load count
 * to 0 before finishing.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.ads.ElectricFeature;
import com.google.android.gms.ads.LoadAdError;
import app.resources.ViewIds;
import app.wallpaper.WallpaperAdapter;

import base.BaseActivity;
import binding.ActivityCrackEffectBinding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Objects;

public class CrackEffectActivity extends BaseActivity {

    ActivityCrackEffectBinding binding;

    WallpaperAdapter adapter;
    SharedPreferences prefs;

    int crackEffectType = 1;

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }

    private void onApplyClick(View view) {
        saveAndOpenDetail();
    }

    private void loadBanner() {
        // The banner area becomes visible only with full ads on and a Wi-Fi or mobile connection.
        // It is hidden again if AdConfig says not to load banners.
        if (Admob.getInstance().isLoadFullAds() && AppExtensionsKt.isWifiOrMobileConnected(this)) {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            if (AdConfig.Companion.isLoadBanner()) {
                BannerPlugin.Config config = new BannerPlugin.Config();
                config.defaultAdUnitId = AdConfig.Companion.getAdId(this, "banner");
                config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                // One remote value, cb_fetch_interval, narrowed from long to int, sets both the
                // refresh rate and the fetch interval.
                config.defaultRefreshRateSec =
                        config.defaultCBFetchIntervalSec =
                                (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");

                Admob.getInstance().loadBannerPlugin(this,findViewById(ViewIds.banner_container),findViewById(ViewIds.banner_shimmer),config);
            } else {
                binding.bannerLayout.setVisibility(View.GONE);
            }
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    private void showExitAdThenFinish() {
        // Any one failing condition skips the ad: isFullAdsDue false, no network, back
        // interstitial off, full ads off, or no "open" extra equal to "home". For example, a
        // screen opened without that extra just finishes.
        if (!AdConfig.Companion.isFullAdsDue()
                || !AdConfig.Companion.isNetworkConnected(this)
                || !AdConfig.Companion.isLoadInterBack()
                || !Admob.getInstance().isLoadFullAds()
                || !Objects.equals(getIntent().getStringExtra("open"), "home")) {
            AdConfig.Companion.setAdLoadCount(0);
            finish();
            return;
        }
        Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                this,
                AdConfig.Companion.getAdId(this, "inter_back"),
                AdConfig.Companion.getAdId(this, "native_full_all"),
                true,
                new AdCallback() {
                    // A failed load and the ad's next action both end in the same reset and
                    // finish.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        AdConfig.Companion.setAdLoadCount(0);
                        finish();
                    }

                    @Override
                    public void onNextAction() {
                        AdConfig.Companion.setAdLoadCount(0);
                        finish();
                    }
                }
        );
    }

    public void saveAndOpenDetail () {
        // Saved under "crack", the same key onCreate reads to restore the choice; -1 is the
        // default when nothing was saved.
        prefs.edit().putInt("crack", adapter.getSelectedPosition()).apply();
        startActivity(new Intent(this, ViewDetailActivity.class));
    }

    /**
     * System back and the back button both go through the exit ad flow instead of finishing
     * directly.
     */
    @Override
    public void onBackPressed() {
        showExitAdThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCrackEffectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (ConsentHelper.getInstance(this).canRequestAds()) {
            loadBanner();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        adapter = new WallpaperAdapter();
        adapter.setItems(ElectricFeature.instance.getItems());
        adapter.setCurrentPosition(prefs.getInt("crack", -1));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // These positions span both grid columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With two columns, the items at positions 2, 11, 20 and so on up to 56, one every
                // nine, take a whole row. Every other item takes half a row.
                if (position == 2
                        || position == 11
                        || position == 20
                        || position == 29
                        || position == 38
                        || position == 47
                        || position == 56) {
                    return 2;
                }
                return 1;
            }
        });

        crackEffectType = getIntent().getIntExtra("crack_effect", 1);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.backButton.setOnClickListener(this::onBackButtonClick);
        // A view keeps one click listener, so this replaces the one set just above. Both handlers
        // call onBackPressed.
        binding.backButton.setOnClickListener(this::onCloseClick);
        binding.applyButton.setOnClickListener(this::onApplyClick);
    }
}
