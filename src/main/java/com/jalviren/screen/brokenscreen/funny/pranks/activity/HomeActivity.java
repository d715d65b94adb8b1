/*
 * Runs the home screen: after the consent step it fills the native and banner ad slots, and each
 * of its three feature buttons either shows an interstitial or opens its screen directly. The
 * features, the language screen and every ad callback launch through permissionLauncher, whose
 * result reloads the native ads. Back presses branch on a stored count and a rated flag into a
 * rating dialog, an exit dialog or an immediate finishAffinity. When notification permission has
 * been denied more than twice, a dialog sends the user to app settings while restartRunnable polls
 * for the grant and restarts this screen.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.resources.DrawableIds;

import app.resources.LayoutIds;

import app.resources.StringIds;

import app.resources.ViewIds;

import databinding.Home2Binding;
import databinding.RatingDialogBinding;

import app.dialog.ConfirmDialog;

import app.dialog.ExitDialog;

import app.dialog.OnboardingDialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.ads.AppPrefs;
import app.ads.ElectricFeature;
import app.ads.LocaleManager;

import base.BaseActivity;

import com.jakewharton.rxbinding4.view.RxView;

import com.jalviren.screen.brokenscreen.funny.pranks.service.BrokenScreenService;
import com.jalviren.screen.brokenscreen.funny.pranks.service.RemoveEffectService;
import com.jalviren.screen.brokenscreen.funny.pranks.service.SensorService;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;
import com.willy.ratingbar.BaseRatingBar;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;


public class HomeActivity extends BaseActivity {

    Home2Binding binding;
    boolean canShowAds = true;
    private final ArrayList items = new ArrayList<>();
    public static boolean appOpenEnabled = false;
    /**
     * Static, so other classes can read it without an instance; it holds the value from the most
     * recent HomeActivity.onCreate.
     */
    public static String filesDirPath;
    /**
     * Star count last reported by a rating dialog's listener; submit is ignored while it is 0.
     */
    int selectedRating;
    private ConfirmDialog permissionDialog;
    /**
     * Display density from the most recent onCreate, static for the same reason as filesDirPath.
     */
    public static float screenDensity;
    /**
     * Shared launcher for every feature screen and the language screen; each result lands in
     * onPermissionResult.
     */
    private ActivityResultLauncher<Intent> permissionLauncher;
    private OnboardingDialog onboardingDialog;
    /**
     * Set true on each feature click and reset to false in onResume; the three takeUntil
     * predicates read it.
     */
    private boolean isAdShown = false;
    /**
     * Poll interval in milliseconds for restartRunnable.
     */
    private final Long delayMs = 500L;
    /**
     * Bound to the main looper, so restartRunnable runs on the UI thread and may start activities.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Polls until the notification permission is granted, then restarts this screen.
    private Runnable restartRunnable = () -> {
        if (AppExtensionsKt.hasNotificationPermission(this)) {
            getHandler(this).removeCallbacks(getRestartRunnable(this));
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            // Replaces this instance, so the new one runs onCreate again with the permission now
            // granted.
            finish();
        } else {
            // Still missing: check again in 500 ms, until the permission is granted or the user
            // is back from settings.
            getHandler(this).postDelayed(getRestartRunnable(this), getDelayMs(this));
        }
    };

    /**
     * These static accessors expose private state to the ad callback classes and to the anonymous
     * dialog listeners below.
     */
    static Long getDelayMs(HomeActivity activity) {
        return activity.delayMs;
    }

    static Handler getHandler(HomeActivity activity) {
        return activity.handler;
    }

    static Runnable getRestartRunnable(HomeActivity activity) {
        return activity.restartRunnable;
    }

    static ActivityResultLauncher<Intent> getSettingsLauncher(HomeActivity activity) {
        return activity.settingsLauncher;
    }

    static ActivityResultLauncher<Intent> getPermissionLauncher(HomeActivity activity) {
        return activity.permissionLauncher;
    }

    /**
     * Setting any listener makes the view clickable, so taps on it are consumed and do nothing.
     */
    private static void onEmptyClick(View view) {
    }

    private void loadAdsAndBanner() {
        loadNativeAd();
        loadBanner();
    }

    private void openLanguageSettings(View v) {
        permissionLauncher.launch(new Intent(this, LanguageSettingActivity.class).putExtra("open", "home"));
    }

    private void onRateClicked(View v) {
        showRatingDialog();
        binding.actionLayout.setVisibility(View.GONE);
    }

    private void onPrivacyClicked(View v) {
        AppPrefs.openPolicy(this);
        AppOpenManager.getInstance().disableAppResumeWithActivity(HomeActivity.class);
    }

    /**
     * Unrated users whose back-press count is 1, 3, 5 or 7 get the exit-time rating dialog. For
     * example, count 0 leads to the exit dialog or a direct exit, while count 1 shows the rating
     * dialog. Every exit path from those dialogs increments the count, so the next press moves off
     * the trigger value.
     */
    @Override
    public void onBackPressed() {
        if (!AppPrefs.isRated(this)) {
            int count = AppPrefs.getCount(this);
            Log.e("TAG", "onBackPressed: " + count);
            // The rated branch below never increments the count, because once rated the count is
            // no longer read.
            if (count != 1 && count != 3 && count != 5 && count != 7) {
                if (Admob.getInstance().isLoadFullAds()) {
                    showExitDialog();
                } else {
                    AppPrefs.increaseCount(this);
                    finishAffinity();
                }
            } else {
                showSecondRatingDialog();
                binding.actionLayout.setVisibility(View.GONE);
            }
        } else {
            if (Admob.getInstance().isLoadFullAds()) {
                showExitDialog();
            } else {
                finishAffinity();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Home2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before the activity starts, as the Activity Result API requires;
        // settingsLauncher is registered even earlier, as a field initializer.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPermissionResult
        );

        onboardingDialog = new OnboardingDialog(this,
                true, () -> createNullEvent());

        // Stays hidden until loadNativeAd decides the home native ad may show.
        binding.nativeAdContainer.setVisibility(View.GONE);

        binding.emptyButton.setOnClickListener(HomeActivity::onEmptyClick);

        Glide.with(this)
                .load(DrawableIds.home_image_one)
                .into(binding.imageOne);

        Glide.with(this)
                .load(DrawableIds.home_image_two)
                .into(binding.imageTwo);

        Glide.with(this)
                .load(DrawableIds.home_image_three)
                .into(binding.imageThree);

        ConsentHelper consentHelper = ConsentHelper.getInstance(this);
        // Clears stored consent when it does not allow ads, then runs the consent flow again.
        // loadAdsAndBanner is handed in as the callback that loads the native ad and the banner.
        if (!consentHelper.canLoadAndShowAds()) consentHelper.reset();
        consentHelper.obtainConsentAndShow(this, this::loadAdsAndBanner);

        checkNotificationPrompt();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenDensity = metrics.density;
        filesDirPath = getFilesDir().getPath();

        binding.languageButton.setOnClickListener(this::openLanguageSettings);
        binding.rateButton.setOnClickListener(this::onRateClicked);
        binding.privacyButton.setOnClickListener(this::onPrivacyClicked);
        // throttleFirst passes only the first tap in each 300 ms window, so a double tap opens one
        // ad or screen. takeUntil tests its predicate after each click is delivered; by then the
        // handler has set isAdShown true, so the predicate returns false.
        RxView.clicks(binding.fireButton).throttleFirst(300, TimeUnit.MILLISECONDS).takeUntil(this::isNotShowingThird).subscribe(this::showFireInterstitial);
        RxView.clicks(binding.crackButton).throttleFirst(300, TimeUnit.MILLISECONDS).takeUntil(this::isNotShowingFirst).subscribe(this::showCrackEffectAd);
        RxView.clicks(binding.electricButton).throttleFirst(300, TimeUnit.MILLISECONDS).takeUntil(this::isNotShowingSecond).subscribe(this::showElectricAd);

        // Opening from a notification stops all three effect services first.
        if (getIntent().getBooleanExtra("from_noti", false)) {
            stopService(new Intent(this, BrokenScreenService.class));
            stopService(new Intent(this, SensorService.class));
            stopService(new Intent(this, RemoveEffectService.class));
        }

        if (!AppPrefs.isRated(this)) {
            binding.rateLayout.setVisibility(View.VISIBLE);
        }
        // With the permission extra set, the onboarding prefs are updated: if rated and light mode
        // are both set, both are cleared; otherwise rated is set.
        if (getIntent().getBooleanExtra("permission", false)) {
            if (onboarding.AppPrefs.instance.isRated(this) && onboarding.AppPrefs.instance.isLightMode()) {
                onboarding.AppPrefs.instance.setLightMode(false);
                onboarding.AppPrefs.instance.setRated(this, false);
            } else {
                onboarding.AppPrefs.instance.setRated(this, true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from an ad or a feature screen re-arms the click state and preloads the
        // native ads used elsewhere.
        isAdShown = false;
        AdConfig.Companion.loadNativeWallpaperAd(this);
        AdConfig.Companion.loadNativeAdAll(this);

    }

    @Override
    protected void onDestroy() {
        // Drops any pending poll so a destroyed activity does not start a new HomeActivity.
        handler.removeCallbacks(restartRunnable);
        super.onDestroy();
    }

    /**
     * The interstitial runs only when the full-ad interval is due, the network is up and the fire
     * slot is enabled. The full-ad flag then picks between an interstitial followed by a
     * full-screen native ad and a plain interstitial.
     */
    private void showFireInterstitial(Unit clickEvent) {
        isAdShown = true;
        if (AdConfig.Companion.isFullAdsDue() && AdConfig.Companion.isNetworkConnected(this) && AdConfig.Companion.isLoadInterFire()) {
            AdCallback adCallback = new ProcessingAdCallback(this);
            if (Admob.getInstance().isLoadFullAds()) {
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(this, AdConfig.Companion.getAdId(this, "inter_fire"), AdConfig.Companion.getAdId(this, "native_full_all"), true, adCallback);
            } else {
                Admob.getInstance().loadAndShowInter(this, AdConfig.Companion.getAdId(this, "inter_fire"), true, adCallback);
            }
        } else {
            // Same intent as ProcessingAdCallback, so the result is the same with or without the
            // ad.
            permissionLauncher.launch(new Intent(this, ProcessingNewActivity.class).putExtra("fire", 0).putExtra("open", "home"));
        }
    }

    private void showRatingDialog() {
        LocaleManager.INSTANCE.applySavedLanguage(this);
        // Starts at 0, so submit does nothing until the bar's listener has reported a rating.
        selectedRating = 0;
        RatingDialogBinding ratingBinding = RatingDialogBinding.inflate(this.getLayoutInflater());

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ratingBinding.getRoot());
        bindRatingTexts(ratingBinding);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ratingBinding.ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> onRatingSelected(ratingBar, rating, fromUser));
        // Set after the listener is attached, so the dialog opens showing five stars.
        ratingBinding.ratingBar.setRating(5.0f);

        ratingBinding.submitButton.setOnClickListener(view -> submitRating(dialog, ratingBinding, view));
        ratingBinding.laterButton.setOnClickListener(view -> onRatingLaterClicked(dialog, view));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
        dialog.show();
    }

    private void onRatingSelected(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        selectedRating = (int) rating;
    }

    private void submitRating(Dialog dialog, RatingDialogBinding ratingBinding, View view) {
        // A first-time rating hides the rate prompt, brings back the action row and marks the app
        // rated.
        if (selectedRating != 0) {
            binding.rateLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.VISIBLE);
            AppPrefs.setRated(this, true);
            dialog.dismiss();
            // The tier is read from the bar, not from selectedRating. 4 stars shows a toast and 5
            // asks for an in-app review; 1 to 3 only mark the app as rated.
            int star = (int) ratingBinding.ratingBar.getRating();
            if (star == 4) {
                Toast.makeText(this, getString(StringIds.rating_toast), Toast.LENGTH_SHORT).show();
            }
            if (star == 5) {
                AppPrefs.requestReview(this);
            }
        }
    }

    private void onRatingLaterClicked(Dialog dialog, View view) {
        dialog.dismiss();
        binding.actionLayout.setVisibility(View.VISIBLE);
    }

    private void showSecondRatingDialog() {
        LocaleManager.INSTANCE.applySavedLanguage(this);
        // Starts at 5, matching the preset bar, so submit works even if the user never touches the
        // stars.
        selectedRating = 5;
        RatingDialogBinding ratingBinding = RatingDialogBinding.inflate(this.getLayoutInflater());

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ratingBinding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ratingBinding.ratingBar.setRating(5.0f);
        bindRatingTexts(ratingBinding);

        // The listener is attached after setRating, so only later changes update selectedRating.
        ratingBinding.ratingBar.setOnRatingChangeListener((ratingBar, rating, fromUser) -> onSecondRatingSelected(ratingBar, rating, fromUser));
        ratingBinding.submitButton.setOnClickListener(v -> submitSecondRating(dialog, ratingBinding, v));
        ratingBinding.laterButton.setOnClickListener(v -> exitAppFromDialog(dialog, v));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
        dialog.show();
    }

    private void onSecondRatingSelected(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        selectedRating = (int) rating;
    }

    /**
     * Rates only when selectedRating is non-zero, but exits the app either way. It always
     * increments the back-press count before finishAffinity.
     */
    private void submitSecondRating(Dialog dialog, RatingDialogBinding ratingBinding, View view) {
        if (selectedRating != 0) {
            dialog.dismiss();
            AppPrefs.setRated(this, true);
            int star = (int) ratingBinding.ratingBar.getRating();
            if (star == 4) {
                Toast.makeText(this, getString(StringIds.rating_toast), Toast.LENGTH_SHORT).show();
            }
            if (star == 5) {
                AppPrefs.requestReview(this);
            }
        }
        AppPrefs.increaseCount(this);
        finishAffinity();
        dialog.dismiss();
    }

    /**
     * The later button of the exit-time dialog also exits. Incrementing the count here means the
     * next back press skips the rating dialog, for example count 1 becomes 2.
     */
    private void exitAppFromDialog(Dialog dialog, View view) {
        AppPrefs.increaseCount(this);
        finishAffinity();
        dialog.dismiss();
    }

    private void bindRatingTexts(RatingDialogBinding ratingBinding) {
        ratingBinding.titleText.setText(StringIds.rating_title);
        ratingBinding.submitButton.setText(StringIds.rating_submit);
        ratingBinding.messageText.setText(StringIds.rating_message);
    }

    private void showCrackEffectAd(Unit clickEvent) {
        isAdShown = true;
        // Unlike fire and electric, the crack interstitial also needs the full-ad flag, and there
        // is no plain-interstitial fallback.
        if (AdConfig.Companion.isFullAdsDue() && AdConfig.Companion.isNetworkConnected(this) && AdConfig.Companion.isLoadInterScreen() && Admob.getInstance().isLoadFullAds()) {
            String adId = AdConfig.Companion.getAdId(this, "inter_screen");
            String nativeId = AdConfig.Companion.getAdId(this, "native_full_all");
            AdCallback callback = new CrackEffectAdCallback(this);
            Admob.getInstance().loadAndShowInterWithNativeFullScreen(this, adId, nativeId, true, callback);
        } else {
            permissionLauncher.launch(new Intent(this, CrackEffectActivity.class).putExtra("crack_effect", 1).putExtra("open", "home"));
        }
    }

    /**
     * Uses the same gate as the fire button, but with the electric slot and its own callback. Both
     * the ad path and the direct path end with the selected index reset to -1.
     */
    private void showElectricAd(Unit clickEvent) {
        isAdShown = true;
        if (AdConfig.Companion.isFullAdsDue() && AdConfig.Companion.isNetworkConnected(this) && AdConfig.Companion.isLoadInterElectric()) {
            String adId = AdConfig.Companion.getAdId(this, "inter_electric");
            String nativeId = AdConfig.Companion.getAdId(this, "native_full_all");
            AdCallback callback = new ElectricAdCallback(this);
            if (Admob.getInstance().isLoadFullAds()) {
                Admob.getInstance().loadAndShowInterWithNativeFullScreen(this, adId, nativeId, true, callback);
            } else {
                Admob.getInstance().loadAndShowInter(this, adId, true, callback);
            }
        } else {
            permissionLauncher.launch(new Intent(this, ProcessingNewActivity.class).putExtra("electric", true).putExtra("open", "home"));
            ElectricFeature.instance.setSelectedIndex(-1);
        }
    }

    private boolean isNotShowingFirst(Unit it) {
        return !isAdShown;
    }

    private boolean isNotShowingSecond(Unit it) {
        return !isAdShown;
    }

    private boolean isNotShowingThird(Unit it) {
        return !isAdShown;
    }

    /**
     * Returns null as the Unit result of the onboarding dialog's callback.
     */
    private static Unit createNullEvent() {
        return null;
    }

    /**
     * The action row is hidden while the dialog is open, and the dismiss listener restores it
     * whichever button closed the dialog. The listener is attached right after show.
     */
    private void showExitDialog() {
        binding.actionLayout.setVisibility(View.GONE);
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setListener(new ExitDialog.ExitDialogListener() {
            @Override
            public void onExit() {
                AppPrefs.increaseCount(HomeActivity.this);
                finishAffinity();
            }

            @Override
            public void onStay() {
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
        exitDialog.setOnDismissListener(dialog -> binding.actionLayout.setVisibility(View.VISIBLE));
    }

    /**
     * The slot fills only when full ads are on, Wi-Fi or mobile data is connected, consent allows
     * requests and the home native switch is on. Otherwise every path ends at removeAllViews.
     */
    private void loadNativeAd() {
        if (Admob.getInstance().isLoadFullAds()
                && AppExtensionsKt.isWifiOrMobileConnected(this)
                && ConsentHelper.getInstance(this).canRequestAds()) {

            if (AdConfig.Companion.isLoadNativeHome()) {
                binding.nativeAdContainer.setVisibility(View.VISIBLE);

                // Reuses the native ad cached by AdConfig when there is one instead of requesting
                // native_home.
                if (AdConfig.Companion.getNativeAdFullSplash() != null) {
                    NativeAd ad = AdConfig.Companion.getNativeAdFullSplash();
                    if (ad != null) {
                        NativeAdView adView = AdConfig.Companion.inflateNativeAdView(HomeActivity.this, LayoutIds.native_home_ad, LayoutIds.native_home_ad_fallback);
                        binding.nativeAdContainer.removeAllViews();
                        binding.nativeAdContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    }
                } else {
                    Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                            this,
                            AdConfig.Companion.getAdId(this, "native_home"),
                            new NativeCallback() {
                                @Override
                                public void onAdFailedToLoad() {
                                    binding.nativeAdContainer.removeAllViews();
                                    // Also clears the shared cached ad, so the next call requests
                                    // native_home again.
                                    AdConfig.Companion.setNativeAdFullSplash(null);
                                }

                                @Override
                                public void onNativeAdLoaded(NativeAd ad) {
                                    NativeAdView adView = AdConfig.Companion.inflateNativeAdView(HomeActivity.this, LayoutIds.native_home_ad, LayoutIds.native_home_ad_fallback);
                                    binding.nativeAdContainer.removeAllViews();
                                    binding.nativeAdContainer.addView(adView);
                                    Admob.getInstance().pushAdsToViewCustom(ad, adView);
                                }
                            }
                    );
                }
                // Skips the removeAllViews below, which is only for the ineligible case.
                return;
            }
        }
        binding.nativeAdContainer.removeAllViews();
    }

    private void loadBanner() {
        if (Admob.getInstance().isLoadFullAds() && AppExtensionsKt.isWifiOrMobileConnected(this)) {
            if (AdConfig.Companion.isLoadBanner()) {
                binding.bannerContainer.setVisibility(View.VISIBLE);
                BannerPlugin.Config config = new BannerPlugin.Config();
                config.defaultAdUnitId = AdConfig.Companion.getAdId(this, "banner");
                config.defaultBannerType = BannerPlugin.BannerType.Adaptive;

                // The remote value cb_fetch_interval is cast from long to int. That one number
                // serves as both the banner refresh rate and the fetch interval, in seconds.
                int fetchIntervalSec = (int) FirebaseRemoteConfig.getInstance().getLong("cb_fetch_interval");
                config.defaultRefreshRateSec = fetchIntervalSec;
                config.defaultCBFetchIntervalSec = fetchIntervalSec;

                Admob.getInstance().loadBannerPlugin(this,
                        findViewById(ViewIds.banner_container),
                        findViewById(ViewIds.banner_shimmer),
                        config);
                return;
            }
        }
        // Reached when full ads are off, there is no connection or the banner switch is off.
        binding.bannerContainer.setVisibility(View.GONE);
        Log.e("dncHome", "loadBanner: , " + AdConfig.Companion.isNetworkConnected(this) + AdConfig.Companion.isLoadBanner());
    }

    /**
     * The prompt appears only after more than two stored denials, for example numDeny 3, and only
     * while permission is missing. With the remote switch on it is gated by ElectricFeature's
     * dialog-shown flag; otherwise by AppPrefs's notify-requested flag, set once the dialog has
     * been shown.
     */
    private void checkNotificationPrompt() {
        int numDeny = AppPrefs.getDenyNotifyCount(this);
        Log.e("dncHome", "checkAndShowDialogRequestNotify: numDeny: " + numDeny);
        if (AdConfig.Companion.isSwitchNotificationPermissionHome()) {
            if (!AppExtensionsKt.hasNotificationPermission(this) && numDeny > 2) {
                if (!ElectricFeature.instance.isDialogShown()) {
                    showPermissionDialog();
                    ElectricFeature.instance.setDialogShown(true);
                }
            }
        } else {
            // This branch does not check the current permission, only the stored request flag.
            if (!AppPrefs.isNotifyRequested(this) && numDeny > 2) {
                showPermissionDialog();
                AppPrefs.setNotifyRequested(this);
                Log.d("dncHome", "checkAndShowDialogRequestNotify: set dialog DONE");
            }
        }
    }

    /**
     * The action row is hidden or made invisible while the dialog is up.
     */
    private void showPermissionDialog() {
        updateAdVisibility(false);
        permissionDialog = new ConfirmDialog(this, false);
        permissionDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                AppOpenManager.getInstance().disableAppResume();

                // Starts the poll before opening settings, so a grant made there restarts this
                // screen. onSettingsResult ends the poll when the user returns.
                getHandler(HomeActivity.this).postDelayed(getRestartRunnable(HomeActivity.this), getDelayMs(HomeActivity.this));

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                getSettingsLauncher(HomeActivity.this).launch(intent);
            }

            @Override
            public void onCancel() {
                updateAdVisibility(true);
            }
        });

        permissionDialog.show();
    }

    /**
     * When the ad conditions hold, a closed dialog (isCancel true) shows the action row and an
     * open dialog makes it INVISIBLE, keeping its space. When they fail, the row is GONE either
     * way.
     */
    private void updateAdVisibility(Boolean isCancel) {
        boolean condition = AdConfig.Companion.isLoadNativeHome() && AppExtensionsKt.isWifiOrMobileConnected(this) && Admob.getInstance().isLoadFullAds();
        if (isCancel) {
            if (condition) {
                binding.actionLayout.setVisibility(View.VISIBLE);
            } else {
                binding.actionLayout.setVisibility(View.GONE);
            }
        } else {
            if (condition) {
                binding.actionLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.actionLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onSettingsResult(ActivityResult result) {
        // Back from settings: the poll that was to catch a grant there ends.
        handler.removeCallbacks(restartRunnable);
        updateAdVisibility(true);
    }

    /**
     * Runs on return from any screen opened through permissionLauncher, refilling the home slot
     * and preloading the shared native ads.
     */
    private void onPermissionResult(ActivityResult activityResult) {
        loadNativeAd();
        AdConfig.Companion.loadNativeAdAll(this);
    }

    /**
     * A field initializer, so it is registered during construction, before the activity starts.
     */
    private ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onSettingsResult
    );
}
