// Stand-in for the com.nlbn.ads ad library (see Admob): ad events go to analytics, and paid
// events also to the application's revenue hook.
package com.nlbn.ads.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseUtil {
    private FirebaseUtil() {
    }

    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId, AdType adType) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_type", adType.name());
        bundle.putLong("value_micros", adValue.getValueMicros());
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", bundle);
        if (context.getApplicationContext() instanceof AdsApplication) {
            ((AdsApplication) context.getApplicationContext()).logRevenueAdjustWithCustomEvent(
                    adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
        }
    }

    public static void logClickAdsEvent(Context context, String adUnitId) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("event_user_click_ads", bundle);
    }

    public static void logLoadAdsTime(Context context, long seconds) {
        Bundle bundle = new Bundle();
        bundle.putLong("time_load", seconds);
        FirebaseAnalytics.getInstance(context).logEvent("event_time_load_ads_inter", bundle);
    }
}
