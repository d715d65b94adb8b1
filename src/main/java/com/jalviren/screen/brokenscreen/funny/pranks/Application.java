/*
 * Application object for the ads library. onCreate stores itself in a static field, registers as
 * its own activity lifecycle listener, turns off resume ads for the splash and permission screens,
 * runs StartupInitializer and then installs AdClosedCallback as the resume callback. The remaining
 * overrides answer AdsApplication's configuration questions with fixed values, such as Adjust
 * tracking and resume ads on and debug off. Companion.getInstance hands the stored object to other
 * code and works only after onCreate has run.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import kotlin.jvm.internal.Intrinsics;

import startup.StartupInitializer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalviren.screen.brokenscreen.funny.pranks.activity.PermissionActivity;
import com.jalviren.screen.brokenscreen.funny.pranks.activity.SplashScreenActivity;
import com.nlbn.ads.util.Adjust;
import com.nlbn.ads.util.AdsApplication;
import com.nlbn.ads.util.AppOpenManager;

import java.util.List;

public final class Application extends AdsApplication implements android.app.Application.ActivityLifecycleCallbacks {

    private static Application instance;
    public static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public final Application getInstance() {

            Application app = Application.instance;
            // Before onCreate the field is null, and Kotlin's intrinsic throws
            // UninitializedPropertyAccessException, so null is not handed back to callers.
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                app = null;
            }
            return app;
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance already works for anything called later in this method.
        instance = this;
        registerActivityLifecycleCallbacks(this);
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashScreenActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
        StartupInitializer.initialize(this);
        // Closing a resume ad records the close time as the last full-screen ad time in AdConfig.
        AppOpenManager.getInstance().setResumeCallback(new AdClosedCallback());
    }

    // The app listens to its activities' lifecycle, but none of the events needs handling.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public String getAdjustToken() {
        return "YOUR_ADJUST_APP_TOKEN";
    }

    @Override
    public void logRevenueAdjustWithCustomEvent(double revenue, String currencyAdunit) {
        // Each revenue report is logged twice: in full under one event token and at 80% under a
        // second. For example, a revenue of 0.05 logs 0.05 and then 0.04.
        Adjust.getInstance().logRevenueWithCustomEvent("YOUR_ADJUST_REVENUE_EVENT_TOKEN", revenue, currencyAdunit);
        Adjust.getInstance().logRevenueWithCustomEvent("YOUR_ADJUST_REVENUE_EVENT_TOKEN_2", revenue * 0.8, currencyAdunit);
    }

    /**
     * Debug mode for the ads library is off, and getListTestDeviceId gives no test device list.
     */
    @Override
    public Boolean buildDebug() {
        return Boolean.FALSE;
    }

    @Override
    public int getVersionCode() {
        return 122;
    }

    @Override
    public List getListTestDeviceId() {
        return null;
    }

    /**
     * Opening a notification starts the app at the splash screen.
     */
    @Override
    public Intent getIntentOpenNotification() {
        return new Intent(getApplicationContext(), SplashScreenActivity.class);
    }

    @Override
    public String getKeyRemoteIntervalShowInterstitial() {
        return "interval_show_interstitial";
    }

    @Override
    public String getResumeAdId() {
        return "";
    }

    @Override
    public boolean enableAdjustTracking() {
        return true;
    }

    @Override
    public boolean enableAdsResume() {
        return true;
    }
}
