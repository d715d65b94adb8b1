// Stand-in for Google Mobile Ads (an ad service that is not rebuilt here). No ad unit fills
// unless a test's own call to setUnitFills says so; every result reaches its callback on the
// main looper after the load call has returned.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class MobileAds {
    private static final Set<String> filledUnits = new HashSet<>();

    private MobileAds() {
    }

    /** Test control: makes loads of the given ad unit succeed (or fail again). */
    public static void setUnitFills(String adUnitId, boolean fills) {
        if (fills) {
            filledUnits.add(adUnitId);
        } else {
            filledUnits.remove(adUnitId);
        }
    }

    /**
     * The real MobileAds has no such check; here fill depends only on this set.
     */
    public static boolean fills(String adUnitId) {
        return filledUnits.contains(adUnitId);
    }

    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
