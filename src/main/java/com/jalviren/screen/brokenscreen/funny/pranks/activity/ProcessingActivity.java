/*
 * Screen that sits between choosing a prank and running it. It reads the "fire", "crack" or
 * "electric" extra from the launching intent twice: on create, to pick which native ad fills
 * adContainer, and when start or continue is tapped, to pick which prank screen or service to
 * launch. Before launching, the start flow secures notification permission, then overlay
 * permission, each through its own result launcher. A denial opens a non-cancelable dialog that
 * sends the user to the app's system settings, and the return from settings is handled in
 * onActivityResult. FloatingMenu gets four callbacks that pause or resume app-open ads around
 * permission requests, and permission results call back into it. Back leaves through an optional
 * interstitial.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import com.google.android.gms.ads.LoadAdError;
import base.BaseActivity;
import databinding.ActivityProcessingBinding;
import app.dialog.FloatingMenu;
import app.dialog.OnboardingDialog;
import kotlin.Unit;
import app.ads.AppPrefs;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;
import app.ads.AdConfig;
import app.ads.AppExtensionsKt;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.jalviren.screen.brokenscreen.funny.pranks.service.RemoveEffectService;
import com.jalviren.screen.brokenscreen.funny.pranks.service.SensorService;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Objects;

public class ProcessingActivity extends BaseActivity {
    int adType = 0;
    ActivityProcessingBinding binding;
    /**
     * Created in onCreate with callbacks into this activity. Permission results call resetState,
     * dismissSheet or openSettings on it. Two callers guard against it being null.
     */
    FloatingMenu overlayHelper;
    /**
     * Guidance dialog shown before a fire or electric screen opens. It is replaced each time
     * proceedAfterPermissions reaches one of those branches.
     */
    private OnboardingDialog permissionDialog;
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. The result is passed on, but onOverlayResult rechecks the
     * permission rather than reading the result code.
     */
    private final ActivityResultLauncher<Intent> overlayLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                onOverlayResult(result);
            });

    /**
     * Receives the grant map for the POST_NOTIFICATIONS request. onNotificationResult ignores the
     * map and asks hasNotificationPermission instead.
     */
    private final ActivityResultLauncher<String[]> notificationLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                onNotificationResult(granted);
            });


    /**
     * Shared entry point for the start and continue click listeners; it only forwards to
     * proceedAfterPermissions.
     */
    static void runPermissionFlow(ProcessingActivity activity) {
        activity.proceedAfterPermissions();
    }

    /**
     * Checks run in the same order as in proceedAfterPermissions. Fire 0 or 1 loads the fire ad,
     * crack 1 or 0 the crack ad, and electric true the electric ad. Because the defaults are -1
     * and -2, a missing extra matches no branch, so an intent with no extras loads nothing. An
     * intent carrying both fire=1 and crack=0 takes the fire branch, since fire is tested first.
     */
    private void routeFromIntent() {
        if (getIntent().getIntExtra("fire", -1) == 0) {
            loadFireAd();
        } else if (getIntent().getIntExtra("fire", -1) == 1) {
            loadFireAd();
        } else if (getIntent().getIntExtra("crack", -2) == 1) {
            loadCrackAd();
        } else if (getIntent().getIntExtra("crack", -2) == 0) {
            loadCrackAd();
        } else if (getIntent().getBooleanExtra("electric", false)) {
            loadElectricAd();
        }
    }


    /**
     * The result code is not read; the permission is queried directly. If granted, the floating
     * menu is reset; otherwise the settings dialog opens with request code 10.
     */
    private void onOverlayResult(ActivityResult result) {
        if (Settings.canDrawOverlays(this)) overlayHelper.resetState();
        else showPermissionDialog(10);
    }

    /**
     * A denial falls back to the settings dialog with request code 11. A grant closes the floating
     * menu's sheet when the menu exists.
     */
    private void onNotificationResult(java.util.Map map) {
        if (AppExtensionsKt.hasNotificationPermission(this)) {
            if (overlayHelper != null) overlayHelper.dismissSheet();
        } else showPermissionDialog(11);
    }


    /**
     * Completion action of the fire 0 guidance dialog. It opens the fire screen, clears this
     * task's activities, and shows the ad container that the dialog branch hid. It returns null in
     * place of a Unit value.
     */
    private Unit goToFiree() {
        startActivity(new Intent(this, FireeActivity.class));
        finishAffinity();
        binding.adContainer.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Completion action of the fire 1 guidance dialog; it follows the same steps as goToFiree but
     * opens the blow variant.
     */
    private Unit goToFireBlow() {
        startActivity(new Intent(this, FireBlowActivity.class));
        finishAffinity();
        binding.adContainer.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Completion action of the electric guidance dialog; it follows the same steps as goToFiree
     * for the electric screen.
     */
    private Unit goToElectric() {
        startActivity(new Intent(this, ElectricActivity.class));
        finishAffinity();
        binding.adContainer.setVisibility(View.VISIBLE);
        return null;
    }


    /**
     * First FloatingMenu callback. It stops app-open ads from showing when the user comes back to
     * this activity from a permission screen, and it hides the native ad.
     */
    private Unit pauseAdsForPermission() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(ProcessingActivity.class);
        binding.adContainer.setVisibility(View.GONE);
        return null;
    }

    /**
     * FloatingMenu callback that opens the overlay settings page.
     */
    private Unit onOverlayRequested() {
        requestOverlayPermission();
        return null;
    }

    /**
     * FloatingMenu callback that launches the notification permission request.
     */
    private Unit onNotificationRequested() {
        requestNotificationPermission();
        return null;
    }

    /**
     * Undoes pauseAdsForPermission. The two are meant to be paired so that app-open ads do not
     * stay disabled for this activity.
     */
    private Unit resumeAdsAfterPermission() {
        AppOpenManager.getInstance().enableAppResumeWithActivity(ProcessingActivity.class);
        binding.adContainer.setVisibility(View.VISIBLE);
        return null;
    }


    /**
     * Positive-button action of the settings dialog. The request code (10 or 11) goes through
     * startActivityForResult, so onActivityResult knows which permission to recheck when the user
     * returns from settings.
     */
    private void openAppSettings(int requestCode, AlertDialog dialog, DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, requestCode);
        dialog.dismiss();
        if (overlayHelper != null) overlayHelper.openSettings();
    }

    /**
     * A native ad is shown only when the device is online, consent allows ads, and the electric
     * native flag is on. A shared ad cached in AdConfig is shown at once; otherwise a new one is
     * loaded under the native_all id. If any check fails, control falls through to clearing and
     * hiding the container.
     */
    private void loadElectricAd() {
        if (AppExtensionsKt.isWifiOrMobileConnected(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            if (AdConfig.Companion.isLoadNativeElectric()) {
                binding.adContainer.setVisibility(View.VISIBLE);
                if (AdConfig.Companion.getNativeAdAll() != null) {
                    com.google.android.gms.ads.nativead.NativeAd ad = AdConfig.Companion.getNativeAdAll();
                    com.google.android.gms.ads.nativead.NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this, LayoutIds.nativeAdPrimary, LayoutIds.nativeAdSecondary);
                    binding.adContainer.removeAllViews();
                    binding.adContainer.addView(adView);
                    Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    return;
                }
                // The container stays visible while the ad loads. On failure it is emptied but
                // left visible; on success the new ad replaces whatever the container held.
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdConfig.Companion.getAdId(this, "native_all"), new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad() {
                        binding.adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                        com.google.android.gms.ads.nativead.NativeAdView adView = AdConfig.Companion.inflateNativeAdView(ProcessingActivity.this, LayoutIds.nativeAdPrimary, LayoutIds.nativeAdSecondary);
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    }
                });
                return;
            }
        }
        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.GONE);
    }

    /**
     * Same flow as loadElectricAd, gated by the fire native flag instead. It is used for both fire
     * 0 and fire 1.
     */
    private void loadFireAd() {
        if (AppExtensionsKt.isWifiOrMobileConnected(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            if (AdConfig.Companion.isLoadNativeFire()) {
                binding.adContainer.setVisibility(View.VISIBLE);
                if (AdConfig.Companion.getNativeAdAll() != null) {
                    com.google.android.gms.ads.nativead.NativeAd ad = AdConfig.Companion.getNativeAdAll();
                    com.google.android.gms.ads.nativead.NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this, LayoutIds.nativeAdPrimary, LayoutIds.nativeAdSecondary);
                    binding.adContainer.removeAllViews();
                    binding.adContainer.addView(adView);
                    Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    return;
                }
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdConfig.Companion.getAdId(this, "native_all"), new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad() {
                        binding.adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                        com.google.android.gms.ads.nativead.NativeAdView adView = AdConfig.Companion.inflateNativeAdView(ProcessingActivity.this, LayoutIds.nativeAdPrimary, LayoutIds.nativeAdSecondary);
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    }
                });
                return;
            }
        }
        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.GONE);
    }

    /**
     * Same flow again, gated by the attention native flag, and used for both crack values.
     */
    private void loadCrackAd() {
        if (AppExtensionsKt.isWifiOrMobileConnected(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            if (AdConfig.Companion.isLoadNativeAttention()) {
                binding.adContainer.setVisibility(View.VISIBLE);
                if (AdConfig.Companion.getNativeAdAll() != null) {
                    com.google.android.gms.ads.nativead.NativeAd ad = AdConfig.Companion.getNativeAdAll();
                    com.google.android.gms.ads.nativead.NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this, LayoutIds.nativeAdPrimary, LayoutIds.nativeAdSecondary);
                    binding.adContainer.removeAllViews();
                    binding.adContainer.addView(adView);
                    Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    return;
                }
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdConfig.Companion.getAdId(this, "native_all"), new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad() {
                        binding.adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                        com.google.android.gms.ads.nativead.NativeAdView adView = AdConfig.Companion.inflateNativeAdView(ProcessingActivity.this, LayoutIds.nativeAdPrimary, LayoutIds.nativeAdSecondary);
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    }
                });
                return;
            }
        }
        binding.adContainer.removeAllViews();
        binding.adContainer.setVisibility(View.GONE);
    }


    /**
     * Permissions are checked in a fixed order, notifications first and then overlay. A missing
     * one triggers its request and returns at once. The result handlers do not call back here, so
     * the flow continues only when start or continue is tapped again.
     */
    private void proceedAfterPermissions() {
        if (!AppExtensionsKt.hasNotificationPermission(this)) {
            requestNotificationPermission();
            return;
        }
        if (!AppExtensionsKt.hasOverlayPermission(this)) {
            requestOverlayPermission();
            return;
        }
        // With both permissions held, RemoveEffectService starts for every intent, including one
        // that matches none of the branches below.
        startService(new Intent(this, RemoveEffectService.class));
        // The guidance dialog is shown only until AppPrefs reports it as seen. After that, the
        // target screen opens directly.
        if (getIntent().getIntExtra("fire", -1) == 0) {
            // Both fire variants read the same fire guidance flag. When it is true, the screen
            // opens at once. When it is false, the ad is hidden and the dialog's callback does the
            // navigation.
            if (AppPrefs.getShowFireGuidance(this)) {
                startActivity(new Intent(this, FireeActivity.class));
                finishAffinity();
            } else {
                binding.adContainer.setVisibility(View.GONE);
                permissionDialog = new OnboardingDialog(this, true, () -> goToFiree());
                permissionDialog.show();
            }
        } else if (getIntent().getIntExtra("fire", -1) == 1) {
            if (AppPrefs.getShowFireGuidance(this)) {
                startActivity(new Intent(this, FireBlowActivity.class));
                finishAffinity();
            } else {
                binding.adContainer.setVisibility(View.GONE);
                permissionDialog = new OnboardingDialog(this, true, () -> goToFireBlow());
                permissionDialog.show();
            }
        } else if (getIntent().getIntExtra("crack", -2) == 1) {
            // Crack 1 opens the touch-crack screen. Here finishAffinity runs before startActivity,
            // the reverse of the other branches.
            finishAffinity();
            startActivity(new Intent(this, Crack_Touch_Activity.class));
        } else if (getIntent().getIntExtra("crack", -2) == 0) {
            // Crack 0 opens no screen: it starts SensorService and closes every activity in the
            // task.
            startService(new Intent(this, SensorService.class));
            finishAffinity();
        } else if (getIntent().getBooleanExtra("electric", false)) {
            // Electric uses its own guidance flag, separate from fire. Its dialog gets false where
            // the fire branches pass true.
            if (AppPrefs.getShowElectricGuidance(this)) {
                startActivity(new Intent(this, ElectricActivity.class));
                finishAffinity();
            } else {
                binding.adContainer.setVisibility(View.GONE);
                permissionDialog = new OnboardingDialog(this, false, () -> goToElectric());
                permissionDialog.show();
            }
        }
    }

    /**
     * The dialog is non-cancelable, so back and outside taps do not dismiss it and the settings
     * button is the only action. The lambda captures requestCode and passes it on to
     * openAppSettings.
     */
    private void showPermissionDialog(int requestCode) {
        final AlertDialog dialog = new AlertDialog.Builder(this, StyleIds.dialogTheme).create();
        dialog.setCancelable(false);
        dialog.setTitle(getString(StringIds.permissionTitle));
        dialog.setMessage(getString(StringIds.permissionMessage));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(StringIds.settings), (dialogInterface, which) -> {
            openAppSettings(requestCode, dialog, dialogInterface, which);
        });
        dialog.show();
    }

    /**
     * The interstitial with a full-screen native ad is tried only when all five checks pass,
     * including the caller having passed open=home. A load failure or onNextAction after the ad
     * finishes the activity; any failed check finishes it at once.
     */
    private void exitWithInterstitial() {
        if (AdConfig.Companion.isFullAdsDue() && AdConfig.Companion.isNetworkConnected(this)
                && AdConfig.Companion.isLoadInterBack()
                && Admob.getInstance().isLoadFullAds()
                && Objects.equals(getIntent().getStringExtra("open"), "home")) {

            Admob.getInstance().loadAndShowInterWithNativeFullScreen(this,
                    AdConfig.Companion.getAdId(this, "inter_back"),
                    AdConfig.Companion.getAdId(this, "native_full_all"),
                    true, new AdCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            ProcessingActivity.this.finish();
                        }

                        @Override
                        public void onNextAction() {
                            ProcessingActivity.this.finish();
                        }
                    });
        } else finish();
    }


    /**
     * The outcome arrives in onNotificationResult through notificationLauncher.
     */
    void requestNotificationPermission() {
        notificationLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    /**
     * Opens the system overlay-permission page scoped to this package through a package: URI. The
     * outcome is read in onOverlayResult.
     */
    void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        overlayLauncher.launch(intent);
    }


    // Request code 10: overlay permission, 11: notification permission
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns from the settings page opened by openAppSettings land here. openSettings on the
        // floating menu runs for every request code before the matching permission is rechecked.
        super.onActivityResult(requestCode, resultCode, data);
        overlayHelper.openSettings();
        if (requestCode == 10) {
            if (AppExtensionsKt.hasOverlayPermission(this)) overlayHelper.resetState();
        } else if (requestCode == 11) {
            if (AppExtensionsKt.hasNotificationPermission(this)) overlayHelper.dismissSheet();
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back action and backButton go through the interstitial exit instead of
        // the default finish.
        exitWithInterstitial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before FloatingMenu is built and before routeFromIntent runs,
        // because the callbacks and the ad loaders use binding.adContainer.
        setContentView((binding = ActivityProcessingBinding.inflate(getLayoutInflater())).getRoot());

        // Callbacks in constructor order: pause ads, request overlay, request notification, resume
        // ads.
        overlayHelper = new FloatingMenu(this,
                () -> pauseAdsForPermission(),
                () -> onOverlayRequested(),
                () -> onNotificationRequested(),
                () -> resumeAdsAfterPermission());

        adType = onboarding.AppPrefs.instance.getRateCount(this);
        Handler handler = new Handler();
        binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start runs the permission flow and then resets AdConfig's ad load count to zero.
                // Continue runs the same flow without the reset.
                ProcessingActivity.runPermissionFlow(ProcessingActivity.this);
                AdConfig.Companion.setAdLoadCount(0);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProcessingActivity.this.onBackPressed();
            }
        });
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProcessingActivity.runPermissionFlow(ProcessingActivity.this);
            }
        });
        binding.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProcessingActivity.this.startActivity(new Intent(ProcessingActivity.this, FireSettingActivity.class));
            }
        });
        // The ad is chosen once, when the screen is created, from the same extras that
        // proceedAfterPermissions reads later.
        routeFromIntent();
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
