/*
 * Sits between picking an effect and running it: the "fire", "crack" or "electric" intent extra,
 * or the screen type kept in ElectricFeature, selects a native ad to show and the activity or
 * service to start. The start and continue buttons check notification permission first, then
 * overlay permission, before starting RemoveEffectService and the target. A missing permission
 * goes to the system request or the overlay settings screen, and a denial opens a dialog that
 * sends the user to the app details settings page. While the user is in settings, a 500 ms
 * runnable on a main-thread handler polls for the grant, then restarts this activity with the same
 * extras and finishes. onResume and onDestroy cancel that polling. Back may show an interstitial
 * first, and only when the "open" extra is "home".
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import base.BaseActivity;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.StyleIds;

import databinding.ProcessingNewBinding;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.ads.ElectricFeature;

import app.ads.AppPrefs;

import app.dialog.FloatingMenu;
import app.dialog.OnboardingDialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jalviren.screen.brokenscreen.funny.pranks.service.RemoveEffectService;
import com.jalviren.screen.brokenscreen.funny.pranks.service.SensorService;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

public final class ProcessingNewActivity extends BaseActivity {

    private FloatingMenu screenFlow;
    /**
     * Replaced each time startTargetScreen shows a guidance dialog, so it holds only the most
     * recent one.
     */
    private OnboardingDialog onboardingDialog;
    private int screenType;
    private ProcessingNewBinding binding;


    /**
     * These codes select the poll in onPermissionDialogOk (10 picks overlayCheckTask, 11 picks
     * notificationCheckTask) and also go to startActivityForResult for the settings screen.
     */
    private final int overlayRequestCode = 10;   // QUYỀN overlay permission
    private final int notificationRequestCode = 11;  // QUYỀN notification permission

    // Permission launchers (ActivityResultContracts)
    private final ActivityResultLauncher<Intent> overlayLauncher =
            registerForActivityResult(new StartActivityForResult(),
                    result -> onOverlayPermissionResult(this, result));

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * androidx result API requires. The callback checks the permission again and does not read the
     * returned map.
     */
    private final ActivityResultLauncher<String[]> notificationLauncher =
            registerForActivityResult(new RequestMultiplePermissions(),
                    result -> onNotificationPermissionResult(this, result));


    /**
     * Used for the first post of a poll and for every repost, so a grant is seen within about half
     * a second.
     */
    private final long checkDelayMs = 500L;
    /**
     * Bound to the main looper, so both polling runnables run on the UI thread and can call
     * startActivity and finish directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable notificationCheckTask = new Runnable() {
        @Override
        public void run() {
            // Polls every checkDelayMs (500 ms) after the user is sent to app settings. Once
            // granted, a fresh instance of this activity, with the same extras, is started and this
            // one finishes. It reposts itself until granted or until onResume or onDestroy removes
            // it.
            boolean isGranted = AppExtensionsKt.hasNotificationPermission(ProcessingNewActivity.this);

            if (isGranted) {
                // removeCallbacks also drops any other pending post of this same runnable, for
                // example one queued by a second press of the dialog button, so the screen
                // relaunches once.
                handler.removeCallbacks(this); // dừng check
                // putExtras copies the fire, crack, electric and open extras, so the new instance
                // takes the same path through routeByIntent, startTargetScreen and
                // finishWithInterstitial.
                Intent relaunch = new Intent(ProcessingNewActivity.this, ProcessingNewActivity.class).putExtras(getIntent());
                startActivity(relaunch);
                // Finishing stops the waiting instance from staying under the relaunched one in
                // the back stack.
                finish();
            } else {
                Log.e("dncPer", "run: check per nitify ProcessingAct 500ms 1 times--->"  );
                handler.postDelayed(this, checkDelayMs);
            }
        }
    };

    private Runnable overlayCheckTask = new Runnable() {
        @Override
        public void run() {
            // Polls every checkDelayMs (500 ms) while the overlay settings screen is open. Once
            // access is granted, a fresh instance of this activity, with the same extras, is started
            // and this one finishes. The same repost loop as notificationCheckTask applies, and
            // onResume or onDestroy cancels it.
            boolean isGranted = Settings.canDrawOverlays(ProcessingNewActivity.this);

            if (isGranted) {
                handler.removeCallbacks(this); // dừng check
                Intent relaunch = new Intent(ProcessingNewActivity.this, ProcessingNewActivity.class).putExtras(getIntent());
                startActivity(relaunch);
                // As in the notification poll, the relaunch replaces this instance and does not
                // resume it.
                finish();
            } else {
                Log.e("dncPer", "run: check per overlay ProcessingAct 500ms 1 times--->"  );
                handler.postDelayed(this, checkDelayMs);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("dncPer", "onCreate: <---ProcessingNewAct--->"  );

        // The binding must exist before routeByIntent and the click listeners run, because every
        // ad loader writes to binding.adContainer.
        binding = ProcessingNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The first and fourth callbacks form a pair. One hides the ad and turns off the app-open
        // ad on resume for this screen, and the other restores both.
        screenFlow = new FloatingMenu(
            this,
            () -> {
                // Hide banner
                AppOpenManager.getInstance().disableAppResumeWithActivity(ProcessingNewActivity.class);
                binding.adContainer.setVisibility(View.GONE);
                return Unit.INSTANCE;
            },
            () -> {
                // The second and third callbacks open the same permission prompts that
                // startTargetScreen uses.
                promptOverlayPermission();
                return Unit.INSTANCE;
            },
            () -> {
                promptNotificationPermission();
                return Unit.INSTANCE;
            },
            () -> {
                AppOpenManager.getInstance().enableAppResumeWithActivity(ProcessingNewActivity.class);
                binding.adContainer.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
        );
        screenType = onboarding.AppPrefs.instance.getRateCount(ProcessingNewActivity.this);

        // Set click listeners
        binding.startButton.setOnClickListener(v -> {
            startTargetScreen();
            // Only the start button resets the AdConfig ad load count to 0, after
            // startTargetScreen has returned. The continue button calls the same method without
            // the reset.
            AdConfig.Companion.setAdLoadCount(0);
        });
        // Going through onBackPressed sends the on-screen back button down the same interstitial
        // path as system back.
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.continueButton.setOnClickListener(v -> startTargetScreen());
        // Opens FireSettingActivity on top without finishing this screen.
        binding.settingsButton.setOnClickListener(v -> startActivity(new Intent(this, FireSettingActivity.class)));

        // Runs once per created instance. The relaunch from a polling task creates a new instance,
        // so routing and ad loading run again.
        routeByIntent();

        // Reload the native ad of the current screen after an ad click
        AdConfig.Companion.setOnNativeAdClick(idAd -> {
            if (Objects.equals(idAd, "")) {
                if (getIntent().getIntExtra("fire", -1) == 0) {
                    loadFireNativeAd();
                    Log.d("dncAdsClick", "onClick: --->loadAdsNativeFireScreen1" );
                } else if (getIntent().getIntExtra("fire", -1) == 1) {
                    loadFireNativeAd();
                    Log.d("dncAdsClick", "onClick: --->loadAdsNativeFireScreen2" );
                } else if (getIntent().getIntExtra("crack", -2) == 1) {
                    loadGuidanceNativeAd();
                    Log.d("dncAdsClick", "onClick: --->loadAdsNativeGuidanceScreen" );
                } else if (getIntent().getIntExtra("crack", -2) == 0) {
                    loadGuidanceNativeAd();
                    Log.d("dncAdsClick", "onClick: --->loadAdsNativeGuidanceScreen" );
                } else if (getIntent().getBooleanExtra("electric", false)) {
                    loadElectricNativeAd();
                    Log.d("dncAdsClick", "onClick: --->loadAdsNativeElectricScreen"  );
                }
            }

            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super. A grant made on the settings screen that onPermissionDialogOk
        // opens is found by the polling runnables, not here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void routeByIntent() {
        // Precedence: fire 0 or 1 maps to screen type 0 or 1, crack 1 maps to 2, crack 0 maps to
        // 3, and electric=true sets the electric flag and clears the screen type. The defaults of
        // -1 and -2 keep a missing extra from matching any value.
        if (getIntent().getIntExtra("fire", -1) == 0) {
            ElectricFeature.instance.setScreenType(0);
            loadFireNativeAd();
        } else if (getIntent().getIntExtra("fire", -1) == 1) {
            ElectricFeature.instance.setScreenType(1);
            loadFireNativeAd();
        } else if (getIntent().getIntExtra("crack", -2) == 1) {
            ElectricFeature.instance.setScreenType(2);
            loadGuidanceNativeAd();
        } else if (getIntent().getIntExtra("crack", -2) == 0) {
            ElectricFeature.instance.setScreenType(3);
            loadGuidanceNativeAd();
        } else if (getIntent().getBooleanExtra("electric", false)) {
            ElectricFeature.instance.setElectric(true);
            ElectricFeature.instance.setScreenType(-1);
            loadElectricNativeAd();
        } else {


            // With no matching extra, the type that ElectricFeature kept from an earlier routing
            // picks the ad. If the type is outside 0 to 3 and the electric flag is false, no
            // loader runs and adContainer keeps its layout visibility.
            if (ElectricFeature.instance.getScreenType() == 0 || ElectricFeature.instance.getScreenType() ==1) {
                loadFireNativeAd();
                Log.d("dncPer", "loadAdsNativeFireScreen: OPTION 1"  );
            } else if (ElectricFeature.instance.getScreenType() == 2 || ElectricFeature.instance.getScreenType() ==3) {
                loadGuidanceNativeAd();
                Log.d("dncPer", "loadAdsNativeGuidanceScreen: OPTION 2"  );
            } else if (ElectricFeature.instance.isElectric()) {
                loadElectricNativeAd();
                Log.d("dncPer", "loadAdsNativeElectricScreen: OPTION 3"  );
            }
        }
        Log.d("dnc", "CURRENT SCREEN: " + ElectricFeature.instance.getScreenType());
    }

    /**
     * Shows a native ad only when there is a Wi-Fi or mobile connection, consent allows ad
     * requests, and isLoadNativeElectric is on. A preloaded AdConfig native ad is used if one
     * exists. Otherwise the "native_all" unit is loaded with auto reload on click. If any check
     * fails, the container is emptied and hidden.
     */
    private void loadElectricNativeAd() {
        if (AppExtensionsKt.isWifiOrMobileConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && AdConfig.Companion.isLoadNativeElectric()) {
            binding.adContainer.setVisibility(View.VISIBLE);
            // getNativeAdAll is called once for the null check and again to read the ad. Each read
            // returns the shared preloaded ad, and this code does not clear it.
            if (AdConfig.Companion.getNativeAdAll() != null) {
                NativeAd nativeAd = AdConfig.Companion.getNativeAdAll();
                NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this,LayoutIds.NATIVE_AD , LayoutIds.NATIVE_AD_ALT);
                // Clearing the container before adding the view stops a repeated call, such as the
                // reload after an ad click, from stacking several ad views.
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(adView);


                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);

            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdConfig.Companion.getAdId(this, "native_all"), new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad() {
                        // On a load failure the container is emptied but stays VISIBLE, as set
                        // above, so it can show as an empty area.
                        binding.adContainer.removeAllViews();

                    }

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeAdView adView = AdConfig.Companion.inflateNativeAdView(ProcessingNewActivity.this,LayoutIds.NATIVE_AD ,LayoutIds.NATIVE_AD_ALT);
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);

                    }
                });
            }

        } else {
            // Hiding the view as well as clearing it frees the space the ad would take when ads
            // are off or cannot be requested.
            binding.adContainer.removeAllViews();
            binding.adContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Has the same flow as loadElectricNativeAd, gated on isLoadNativeFire instead. Fire values 0
     * and 1 and stored screen types 0 and 1 use it.
     */
    private void loadFireNativeAd() {
        if (AppExtensionsKt.isWifiOrMobileConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && AdConfig.Companion.isLoadNativeFire()) {
            binding.adContainer.setVisibility(View.VISIBLE);


            if (AdConfig.Companion.getNativeAdAll() != null) {
                NativeAd nativeAd = AdConfig.Companion.getNativeAdAll();
                NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this,LayoutIds.NATIVE_AD , LayoutIds.NATIVE_AD_ALT);
                binding.adContainer.removeAllViews();
                binding.adContainer.addView(adView);

                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);

            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdConfig.Companion.getAdId(this, "native_all"), new NativeCallback() {

                    @Override
                    public void onAdFailedToLoad() {
                        // As in the electric loader, a failed load leaves the container visible
                        // and empty.
                        binding.adContainer.removeAllViews();


                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                        NativeAdView adView = AdConfig.Companion.inflateNativeAdView(ProcessingNewActivity.this,LayoutIds.NATIVE_AD ,LayoutIds.NATIVE_AD_ALT);
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);

                    }
                });
            }

        } else {
            binding.adContainer.removeAllViews();
            binding.adContainer.setVisibility(View.GONE);


        }
    }

    /**
     * Has the same flow again, gated on isLoadNativeAttention. Crack values 1 and 0 and stored
     * screen types 2 and 3 use it.
     */
    private void loadGuidanceNativeAd() {
        if (AppExtensionsKt.isWifiOrMobileConnected(this) && ConsentHelper.getInstance(this).canRequestAds() && AdConfig.Companion.isLoadNativeAttention()) {
            binding.adContainer.setVisibility(View.VISIBLE);

            if (AdConfig.Companion.getNativeAdAll() != null) {
                NativeAd nativeAd = AdConfig.Companion.getNativeAdAll();
                NativeAdView adView = AdConfig.Companion.inflateNativeAdView(this,LayoutIds.NATIVE_AD , LayoutIds.NATIVE_AD_ALT);

                binding.adContainer.removeAllViews();
                binding.adContainer.addView(adView);

                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);

            } else {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdConfig.Companion.getAdId(this, "native_all"), new NativeCallback() {

                    @Override
                    public void onAdFailedToLoad() {
                        binding.adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        NativeAdView adView = AdConfig.Companion.inflateNativeAdView(ProcessingNewActivity.this,LayoutIds.NATIVE_AD ,LayoutIds.NATIVE_AD_ALT);
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                    }
                });
            }
        } else {
            binding.adContainer.removeAllViews();
            binding.adContainer.setVisibility(View.GONE);

        }
    }


    /**
     * Each call handles at most one missing permission and then returns. Nothing here goes on to
     * the target after a grant. The target opens when the button is pressed again or in the
     * instance that a poll relaunched.
     */
    private void startTargetScreen() {
       if (!AppExtensionsKt.hasNotificationPermission(this)) {
           promptNotificationPermission();
       } else if (!AppExtensionsKt.hasOverlayPermission(this)) {
           promptOverlayPermission();
       } else {
           // RemoveEffectService starts before any branch runs, even when a guidance dialog is
           // shown first or no branch matches.
           startService(new Intent(this, RemoveEffectService.class));

           // An intent extra or the stored screen type (or electric flag) selects the branch, and
           // earlier branches win. Picking electric clears the stored type, so it cannot outrank it.
           if (getIntent().getIntExtra("fire", -1) == 0 || ElectricFeature.instance.getScreenType() == 0) {
               // When the fire guidance pref is set, the effect opens at once. Otherwise
               // OnboardingDialog opens it from its callback. The ad is hidden while the dialog is
               // up and shown again in that callback.
               if (AppPrefs.getShowFireGuidance(this)) {
                   Intent cIntent = new Intent(this, FireeActivity.class);
                   // NEW_TASK with CLEAR_TASK clears the current task, this activity included, so
                   // back from the effect screen does not return here.
                   cIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                   startActivity(cIntent);
               } else {
                   binding.adContainer.setVisibility(View.GONE);
                   onboardingDialog = new OnboardingDialog(this, true, () -> {
                       Intent intent = new Intent(this, FireeActivity.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                       startActivity(intent);
                       binding.adContainer.setVisibility(View.VISIBLE);
                       return Unit.INSTANCE;
                   });
                   onboardingDialog.show();
               }
           } else if (getIntent().getIntExtra("fire", -1) == 1 || ElectricFeature.instance.getScreenType()  ==1) {
               if (AppPrefs.getShowFireGuidance(this)) {
                   Intent intent = new Intent(this, FireBlowActivity.class);
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                   startActivity(intent);
               } else {
                   binding.adContainer.setVisibility(View.GONE);
                   onboardingDialog = new OnboardingDialog(this, true, () -> {
                       Intent intent = new Intent(this, FireBlowActivity.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                       startActivity(intent);
                       binding.adContainer.setVisibility(View.VISIBLE);
                       return Unit.INSTANCE;
                   });
                   onboardingDialog.show();
               }

           } else if (getIntent().getIntExtra("crack", -2) == 1 || ElectricFeature.instance.getScreenType() ==2) {
               // This branch has no guidance check and starts Crack_Touch_Activity at once.
               Intent intent = new Intent(this, Crack_Touch_Activity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               startActivity(intent);
           } else if (getIntent().getIntExtra("crack", -2) == 0 || ElectricFeature.instance.getScreenType()==3) {
               // This branch opens no screen. It starts SensorService and finishAffinity closes
               // this activity and those below it in the task that share its affinity.
               startService(new Intent(this, SensorService.class));
               finishAffinity();
           } else if (getIntent().getBooleanExtra("electric", false) || ElectricFeature.instance.isElectric()) {
               if (AppPrefs.getShowElectricGuidance(this)) {
                   Intent intent = new Intent(this, ElectricActivity.class);
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                   startActivity(intent);
               } else {
                   binding.adContainer.setVisibility(View.GONE);
                   // Electric passes false where both fire branches pass true. Its guidance pref
                   // comes from getShowElectricGuidance.
                   onboardingDialog = new OnboardingDialog(this, false, () -> {
                       Intent intent = new Intent(this, ElectricActivity.class);
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                       startActivity(intent);
                       binding.adContainer.setVisibility(View.VISIBLE);
                       return Unit.INSTANCE;
                   });
                   onboardingDialog.show();
               }
           }


       }


    }

    private void promptNotificationPermission() {
        // The single permission goes through RequestMultiplePermissions as a one-element array.
        // The map that comes back is not read.
        notificationLauncher.launch(new String[]{Manifest.permission.POST_NOTIFICATIONS});
    }

    private void promptOverlayPermission() {
        // App-open ads on resume are turned off before leaving for the settings screen, and
        // onResume turns them back on.
        AppOpenManager.getInstance().disableAppResume();
        // The poll is posted before the launch, so it keeps running while this activity is paused
        // and can relaunch the screen as soon as overlay access is granted.
        handler.postDelayed(overlayCheckTask, checkDelayMs);

        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        overlayLauncher.launch(intent);
    }


    /**
     * Static, with the activity passed in explicitly. Each denial adds to the deny counter in
     * AppPrefs before the dialog opens, so repeated denials keep increasing it.
     */
    private static void onNotificationPermissionResult(ProcessingNewActivity activity, Map<String, Boolean> result) {
        boolean hasPermission = AppExtensionsKt.hasNotificationPermission(activity);
        if (!hasPermission) {
            AppPrefs.increaseDenyNotifyCount(activity);
            activity.showPermissionDialog(activity.notificationRequestCode);
        }
    }

    /**
     * The ActivityResult is not read. Settings.canDrawOverlays alone decides whether the dialog is
     * shown.
     */
    private static void onOverlayPermissionResult(ProcessingNewActivity activity, ActivityResult result) {
        boolean overlayGranted = Settings.canDrawOverlays(activity);
        if (!overlayGranted) {
            activity.showPermissionDialog(activity.overlayRequestCode);
        }
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way to close it.
     * requestCode reaches onPermissionDialogOk through the lambda.
     */
    private void showPermissionDialog(final int requestCode) {
        final AlertDialog alertDialog = new AlertDialog.Builder(ProcessingNewActivity.this, StyleIds.PERMISSION_DIALOG).create();
        alertDialog.setCancelable(false);
        String title = getString(StringIds.PERMISSION_TITLE);
        alertDialog.setTitle(title);
        String message = getString(StringIds.PERMISSION_MESSAGE);
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(StringIds.PERMISSION_BUTTON),
                (dialog, which) -> onPermissionDialogOk(requestCode, ProcessingNewActivity.this, alertDialog, dialog, which));
        alertDialog.show();
    }

    /**
     * The order is: post the matching poll, turn off app-open on resume, open the app details
     * page, then dismiss the dialog. Code 10 picks the overlay poll. Code 11, and any other value,
     * picks the notification poll, so target is always set.
     */
    private static void onPermissionDialogOk(int requestCode, ProcessingNewActivity activity, AlertDialog alertDialog, DialogInterface dialogInterface, int which) {
        Runnable target;

        if (requestCode == activity.overlayRequestCode) {
            target = activity.overlayCheckTask;
       } else if (requestCode == activity.notificationRequestCode) {
            target = activity.notificationCheckTask;
        } else {
           target = activity.notificationCheckTask;
       } // ko bi loi bien target = null

        activity.handler.postDelayed(target, activity.checkDelayMs);

        AppOpenManager.getInstance().disableAppResume();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Both request codes open the same app details page. onActivityResult does not act on the
        // code, and the poll together with onResume decides what happens after return.
        activity.startActivityForResult(intent, requestCode);
        alertDialog.dismiss();
    }

    // back button or gesture
    @Override
    public void onBackPressed() {
        finishWithInterstitial();
    }

    private void finishWithInterstitial() {
        // The && checks stop at the first false condition, so Admob is asked only after the
        // AdConfig checks pass. Objects.equals gives false when the "open" extra is missing, so
        // that case finishes without an ad.
        boolean isAdEligible = AdConfig.Companion.isFullAdsDue()
                && AdConfig.Companion.isNetworkConnected(this)
                && AdConfig.Companion.isLoadInterBack()
                && Admob.getInstance().isLoadFullAds()
                && java.util.Objects.equals(getIntent().getStringExtra("open"), "home");

        if (isAdEligible) {
            Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                    this,
                    AdConfig.Companion.getAdId(this, "inter_back"),
                    AdConfig.Companion.getAdId(this, "native_full_all"),
                    true,
                    new AdCallback() {
                        // Both the failure callback and onNextAction finish the activity, so it
                        // closes whether or not the interstitial is shown.
                        @Override
                        public void onAdFailedToLoad(@Nullable LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            finish();
                        }

                        @Override
                        public void onNextAction() {
                            finish();
                        }
                    }
            );
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back to this instance stops both polls, so a later grant no longer relaunches it.
        // This also runs on first launch, when nothing is queued.
        handler.removeCallbacks(notificationCheckTask);
        handler.removeCallbacks(overlayCheckTask);
        // Undoes the disableAppResume calls made before opening either settings screen.
        AppOpenManager.getInstance().enableAppResume();
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks before super.onDestroy stops a queued poll from starting a
        // relaunch out of a destroyed activity.
        handler.removeCallbacks(notificationCheckTask);
        handler.removeCallbacks(overlayCheckTask);
        super.onDestroy();
    }

}
