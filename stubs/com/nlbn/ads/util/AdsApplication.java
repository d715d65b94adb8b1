// Stand-in for the com.nlbn.ads ad library's Application base (see Admob): it hands the ad
// library the application context and asks the app for its settings.
package com.nlbn.ads.util;

import android.app.Application;
import android.content.Intent;

import java.util.List;

public abstract class AdsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Admob.getInstance().init(this, getListTestDeviceId());
    }

    public abstract String getAdjustToken();

    public abstract void logRevenueAdjustWithCustomEvent(double revenue, String currencyAdunit);

    public abstract Boolean buildDebug();

    public abstract int getVersionCode();

    public abstract List getListTestDeviceId();

    public abstract Intent getIntentOpenNotification();

    public abstract String getKeyRemoteIntervalShowInterstitial();

    public abstract String getResumeAdId();

    public abstract boolean enableAdjustTracking();

    public abstract boolean enableAdsResume();
}
