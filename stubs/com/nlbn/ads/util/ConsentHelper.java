// Stand-in for the com.nlbn.ads ad library's consent helper (a consent service): consent is
// granted at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public final class ConsentHelper {
    private static final ConsentHelper instance = new ConsentHelper();

    public static ConsentHelper getInstance(Context context) {
        return instance;
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean canLoadAndShowAds() {
        return true;
    }

    public void reset() {
    }

    public void obtainConsentAndShow(Activity activity, Runnable onDone) {
        onDone.run();
    }
}
