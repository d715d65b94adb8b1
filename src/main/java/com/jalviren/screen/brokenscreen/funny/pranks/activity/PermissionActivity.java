/*
 * Shows a permission screen with rows for the draw-over-apps and notification permissions, tints
 * icons and a label to match what is granted, and sends the user to the system pages that grant
 * them. The overlay row opens a dialog whose grant button opens the overlay settings page, starts
 * a main-thread poll that restarts this screen once the permission appears, and opens a guide
 * screen shortly after. Notification taps ask for the runtime permission and fall back to a dialog
 * pointing at app settings once the system will not prompt. Native ads fill one shared container,
 * hidden while a prompt is up and shown again afterwards. Continue opens the home screen in a
 * fresh task and records that this screen need not show again.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import base.BaseActivity;

import databinding.ActivityPermissionBinding;
import databinding.DialogOverlayBinding;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import onboarding.ThemeManager;

import app.ads.AdConfig;
import app.ads.AppExtensionsKt;
import app.ads.AppPrefs;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.lang.reflect.Method;

public class PermissionActivity extends BaseActivity {

    /**
     * Set in onCreate; nearly every instance method dereferences it, so none of them may run
     * before onCreate.
     */
    ActivityPermissionBinding binding;
    /**
     * Request code that, on one manufacturer's devices, makes onActivityResult re-check the
     * overlay op and reopen that vendor's permission editor under the same code.
     */
    private final int miuiRequestCode = 28;
    private final int fallbackCode = 18;
    /**
     * Boxed, and unboxed wherever it is passed to postDelayed; the poll checks every 500 ms.
     */
    private final Long pollDelayMillis = 500L;
    /**
     * Bound to the main looper so the poll runs on the UI thread; removeCallbacks in onResume and
     * onDestroy only works because every post goes through this same instance.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable overlayPollRunnable;

    {
        // Polls until the overlay permission is granted, then restarts this screen.
        overlayPollRunnable = new Runnable() {
            @Override
            public void run() {
                if (Settings.canDrawOverlays(PermissionActivity.this)) {
                    // Drops any other queued copies of this runnable, such as a second post from
                    // tapping grant twice, before leaving.
                    handler.removeCallbacks(this);
                    // A fresh instance runs onCreate again, so refreshPermissionState draws the
                    // newly granted state; finish removes the old instance.
                    startActivity(new Intent(PermissionActivity.this, PermissionActivity.class));
                    finish();
                } else {
                    // Reposts itself, so polling stops only when the permission is granted or
                    // onResume or onDestroy removes it.
                    handler.postDelayed(this, pollDelayMillis);
                }
            }
        };
    }

    /**
     * Looks up checkOpNoThrow by reflection and calls it with a fixed op number, this process's
     * uid and this package. It returns true only when the mode equals MODE_ALLOWED. Any exception
     * is treated as allowed, which makes onActivityResult skip reopening the vendor editor
     * whenever the check cannot be made.
     */
    public static boolean isOverlayOpAllowed(Context ctx) {
        int result;
        try {
            AppOpsManager appOps = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> appOpsClass = appOps.getClass();
            Method checkOpNoThrow = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = checkOpNoThrow.invoke(
                    appOps,
                    10021,
                    android.os.Process.myUid(),
                    ctx.getPackageName()
            );
            // A null mode throws on unboxing; the catch then returns true.
            result = (Integer) mode;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return result == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Sets each icon from its own permission, then colours the label by API level and finally
     * refreshes the button text, so the whole screen matches the current grants.
     */
    private void refreshPermissionState() {
        if (Settings.canDrawOverlays(this)) {
            this.binding.overlayIcon.setImageResource(DrawableIds.permissionOn);
        } else {
            this.binding.overlayIcon.setImageResource(DrawableIds.permissionOff);
        }
        if (AppExtensionsKt.hasNotificationPermission(this)) {
            this.binding.notificationIcon.setImageResource(DrawableIds.permissionOn);
        } else {
            this.binding.notificationIcon.setImageResource(DrawableIds.permissionOff);
        }
        // S_V2 is API 32; POST_NOTIFICATIONS is a runtime permission only from API 33, so up to 32
        // the overlay permission alone decides the colour, and above it both must be granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (!Settings.canDrawOverlays(this)) {
                this.binding.permissionsLabel.setTextColor(getColor(ColorIds.permissionDenied));
            } else {
                this.binding.permissionsLabel.setTextColor(getColor(ColorIds.permissionGranted));
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED &&
                    Settings.canDrawOverlays(this)) {
                this.binding.permissionsLabel.setTextColor(getColor(ColorIds.permissionGranted));
            } else {
                this.binding.permissionsLabel.setTextColor(getColor(ColorIds.permissionDenied));
            }
        }
        updateStatusText();
    }

    /**
     * Does nothing once the overlay permission is granted. The ad hidden here is shown again by
     * showOverlayNativeAd, which runs when the dialog is dismissed.
     */
    private void onOverlayClick(View v) {
        if (!Settings.canDrawOverlays(this)) {
            binding.adContainer.setVisibility(View.INVISIBLE);
            showOverlayDialog();
        }
    }

    private void onNotificationClick(View v) {
        // Hidden on every tap; refreshNotificationState or onRequestPermissionsResult makes it
        // visible again.
        binding.adContainer.setVisibility(View.INVISIBLE);
        refreshNotificationState();
    }

    private void onContinueClick(View v) {
        // CLEAR_TASK with NEW_TASK removes this activity from the back stack, so back from home
        // does not return here.
        startActivity(
                new Intent(this, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("permission", true)
        );
        AppPrefs.setShowPermissionActivity(this, false);
    }

    private void openTransparentGuide() {
        startActivity(new Intent(this, TransparentGuideActivity.class));
    }

    private void onGrantOverlayClicked(AlertDialog dialog, View v) {
        // Both screens are registered with the app-open manager before the user leaves for
        // settings and comes back through them.
        AppOpenManager.getInstance().disableAppResumeWithActivity(TransparentGuideActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);

        // onResume or onDestroy cancels this, so polling only continues while this activity is
        // alive and not resumed.
        handler.postDelayed(overlayPollRunnable, pollDelayMillis);

        // Results under code 100 are only logged in onActivityResult.
        startActivityForResult(
                new Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())
                ),
                100
        );
        // A Handler with no looper argument binds to the calling thread's looper, the main one
        // here; the 1500 ms delay starts the guide after the settings page has been launched.
        new Handler().postDelayed(() -> {
            openTransparentGuide();
        }, 1500L);
        // Dismissing fires onGuideDismissed, which puts an ad back in the container.
        dialog.dismiss();
    }

    /**
     * Attached as the dismiss listener of the overlay dialog in showOverlayDialog.
     */
    private void onGuideDismissed(DialogInterface d) {
        showOverlayNativeAd();
    }

    /**
     * Static because it reads no instance state; it runs whenever the notification dialog closes,
     * whichever way it closes.
     */
    private static void onNotificationDialogDismissed(DialogInterface d) {
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
    }

    /**
     * On failure the container is emptied, leaving no stale view. On success a fresh ad layout
     * replaces whatever was there before the ad is bound to it.
     */
    private void loadNativeAdIntoContainer() {
        Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                this,
                AdConfig.Companion.getAdId(this, "native_permission"),
                new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad() {
                        binding.adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(PermissionActivity.this)
                                .inflate(LayoutIds.nativeAdPermission, null);
                        binding.adContainer.removeAllViews();
                        binding.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(ad, adView);
                    }
                }
        );
    }

    /**
     * Overlay ad preloaded in onCreate; null means none is ready and showOverlayNativeAd loads one
     * instead.
     */
    public NativeAd nativeAd;

    private void loadOverlayNativeAd() {
        // The same three-part gate as showOverlayNativeAd; if any part fails, nothing is
        // preloaded.
        if (!Admob.getInstance().isLoadFullAds()
                || !AdConfig.Companion.isLoadNativePermissionOverlay()
                || !ConsentHelper.getInstance(this).canRequestAds()) {
            nativeAd = null;
            return;
        }
        Admob.getInstance().loadNativeAd(
                this,
                AdConfig.Companion.getAdId(this, "native_permission_overlay"),
                new NativeCallback() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad() {
                        nativeAd = null;
                    }
                }
        );
    }

    private void requestNotificationPermission() {
        // On a first request the rationale flag is false, so the system prompt appears. It is true
        // after one denial, and then the explanation dialog opens instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.POST_NOTIFICATIONS)) {
            showNotificationDialog();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    1);
        }
    }

    private void refreshNotificationState() {
        // Both permissions are checked. If notifications are granted but overlay is not,
        // requestPermissions returns granted without a prompt, and onRequestPermissionsResult
        // fixes the icon and shows the ad.
        if (AppExtensionsKt.hasNotificationPermission(this) && Settings.canDrawOverlays(PermissionActivity.this)) {
            binding.notificationIcon.setImageResource(DrawableIds.permissionOn);
            // Nothing is asked, so the ad hidden by the click comes back.
            binding.adContainer.setVisibility(View.VISIBLE);
        } else {
            binding.notificationIcon.setImageResource(DrawableIds.permissionOff);
            requestNotificationPermission();
        }
    }

    private void showOverlayNativeAd() {
        // If ads are off, the container is only emptied; its visibility stays as the click left
        // it.
        if (!Admob.getInstance().isLoadFullAds()
                || !AdConfig.Companion.isLoadNativePermissionOverlay()
                || !ConsentHelper.getInstance(this).canRequestAds()) {
            binding.adContainer.removeAllViews();
            return;
        }

        binding.adContainer.setVisibility(View.VISIBLE);

        // The cached ad is reused each time the overlay dialog closes, without a new load.
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(this)
                    .inflate(LayoutIds.nativeAdPermission, null);
            binding.adContainer.removeAllViews();
            binding.adContainer.addView(adView);
            Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
        } else {
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this,
                    AdConfig.Companion.getAdId(this, "native_permission_overlay"),
                    new NativeCallback() {
                        @Override
                        public void onAdFailedToLoad() {
                            nativeAd = null;
                            binding.adContainer.removeAllViews();
                        }

                        @Override
                        public void onNativeAdLoaded(NativeAd ad) {
                            // Cached so the next dismissal can reuse this ad instead of loading
                            // again.
                            nativeAd = ad;
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(PermissionActivity.this)
                                    .inflate(LayoutIds.nativeAdPermission, null);
                            binding.adContainer.removeAllViews();
                            binding.adContainer.addView(adView);
                            Admob.getInstance().pushAdsToViewCustom(ad, adView);
                        }
                    }
            );
        }
    }

    /**
     * Result code 1003 makes onActivityResult run a full refreshPermissionState.
     */
    public void openAppSettings() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 1003);
    }

    void updateStatusText() {
        // Only the overlay permission decides this text; the notification permission plays no
        // part.
        if (!AppExtensionsKt.hasOverlayPermission(this)) {
            binding.continueButton.setText(StringIds.statusNotGranted);
        } else {
            binding.continueButton.setText(StringIds.statusGranted);
        }
    }

    public void showOverlayDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        DialogOverlayBinding dialogBinding = DialogOverlayBinding.inflate(getLayoutInflater());
        dialog.getWindow().setBackgroundDrawableResource(ColorIds.dialogBackground);
        dialog.setView(dialogBinding.getRoot());
        // Not cancelable, so back and outside taps are ignored and only the grant button closes
        // it.
        dialog.setCancelable(false);

        dialogBinding.grantButton.setOnClickListener(v -> onGrantOverlayClicked(dialog, v));
        dialog.setOnDismissListener(this::onGuideDismissed);

        dialog.show();
    }

    public void showNotificationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds.notificationDialogTitle))
                .setMessage(getString(StringIds.notificationDialogMessage))
                .setPositiveButton(getString(StringIds.openSettings),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                openAppSettings();
                            }
                        })
                .setCancelable(false);
        Dialog dialog = builder.create();
        dialog.setOnDismissListener(PermissionActivity::onNotificationDialogDismissed);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code before any branch.
        binding.permissionLayout.setVisibility(View.VISIBLE);
        if (requestCode == 1003) {
            refreshPermissionState();
        } else if (requestCode == 100) {
            Log.d("dncPer", "onRequestPermissionsResult: isGrantedOverlay:" + Settings.canDrawOverlays(this));
        }
        // This runs for every request code and colours the label from the overlay permission
        // alone, after any refresh above.
        if (Settings.canDrawOverlays(this)) {
            this.binding.overlayIcon.setImageResource(DrawableIds.permissionOn);
            this.binding.permissionsLabel.setTextColor(getColor(ColorIds.permissionGranted));
        } else {
            this.binding.overlayIcon.setImageResource(DrawableIds.permissionOff);
            this.binding.permissionsLabel.setTextColor(getColor(ColorIds.permissionDenied));
        }
        // Needs both the matching request code and a manufacturer match; if the op is still not
        // allowed, the editor reopens under the same code, so this repeats on each return until it
        // is allowed or the check fails.
        if (requestCode == miuiRequestCode && "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (!isOverlayOpAllowed(this)) {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                startActivityForResult(intent, miuiRequestCode);
                // The guide opens over the reopened editor.
                startActivity(new Intent(this, TransparentGuideActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in effect when the window and views are
        // created.
        ThemeManager.instance.applyTheme(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupSystemBars(true);
        if (Admob.getInstance().isLoadFullAds()
                && AdConfig.Companion.isLoadNativePermission()
                && ConsentHelper.getInstance(this).canRequestAds()) {
            loadNativeAdIntoContainer();
        } else {
            binding.adContainer.removeAllViews();
            binding.adContainer.setVisibility(View.GONE);
        }
        // Preloads the overlay ad under its own gate, whatever the gate for the main ad decided.
        loadOverlayNativeAd();
        // The same bound as in refreshPermissionState.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (Settings.canDrawOverlays(this)) {
                this.binding.permissionsLabel.setTextColor(getColor(ColorIds.permissionGranted));
            }
        }
        this.refreshPermissionState();
        // A TextView marquee only scrolls while the view is selected.
        this.binding.marqueeText.setSelected(true);
        this.binding.overlayRow.setOnClickListener(this::onOverlayClick);
        this.binding.notificationIcon.setOnClickListener(this::onNotificationClick);
        this.binding.continueButton.setOnClickListener(this::onContinueClick);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty results array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshPermissionState();
                binding.adContainer.setVisibility(View.VISIBLE);
            } else {
                AppPrefs.increaseDenyNotifyCount(this);
                // A false rationale after a denial means the system will not prompt again, so the
                // dialog points to app settings; otherwise the state is refreshed and the ad
                // returns.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationDialog();
                } else {
                    refreshPermissionState();
                    binding.adContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateStatusText();
        // Coming back to this screen cancels any pending poll, so only a poll running while the
        // user is away can restart it.
        handler.removeCallbacks(overlayPollRunnable);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so no queued poll can restart the screen after it is
        // gone.
        handler.removeCallbacks(overlayPollRunnable);
        super.onDestroy();
    }
}
