// Stand-in for the com.nlbn.ads ad library's app-open manager (see Admob). When the app comes
// back to the foreground on an activity that is not held back, it loads the resume ad unit
// (a full-screen ad of the Google Mobile Ads stand-in) and shows it if the unit fills; closing
// it reports to the resume callback.
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nlbn.ads.callback.AdCallback;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Set<Class<?>> disabledActivities = new HashSet<>();
    private Application application;
    private String appResumeAdId;
    private AdCallback resumeCallback;
    private boolean appResumeEnabled = true;
    private boolean skipNextResumeByClick;
    private boolean interstitialShowing;
    private int startedActivities;
    private boolean wentToBackground;

    public static AppOpenManager getInstance() {
        return AppOpenManagerImpl.getImplInstance();
    }

    public void init(Application application) {
        if (this.application != application) {
            this.application = application;
            startedActivities = 0;
            wentToBackground = false;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean isInitialized() {
        return application != null;
    }

    public void setAppResumeAdId(String appResumeAdId) {
        this.appResumeAdId = appResumeAdId;
    }

    public void setResumeCallback(AdCallback resumeCallback) {
        this.resumeCallback = resumeCallback;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.add(activityClass);
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledActivities.remove(activityClass);
    }

    public void disableAppResume() {
        appResumeEnabled = false;
    }

    public void enableAppResume() {
        appResumeEnabled = true;
    }

    public void disableAdResumeByClickAction() {
        skipNextResumeByClick = true;
    }

    public void setInterstitialShowing(boolean interstitialShowing) {
        this.interstitialShowing = interstitialShowing;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean backToForeground = startedActivities++ == 0 && wentToBackground;
        if (!backToForeground) {
            return;
        }
        if (skipNextResumeByClick) {
            skipNextResumeByClick = false;
            return;
        }
        if (appResumeEnabled && !interstitialShowing && appResumeAdId != null
                && !disabledActivities.contains(activity.getClass())) {
            InterstitialAd.load(activity, appResumeAdId, AdmobImpl.getAdRequest(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            if (resumeCallback != null) {
                                resumeCallback.onAdClosed();
                            }
                        }
                    });
                    ad.show(activity);
                }
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            wentToBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
