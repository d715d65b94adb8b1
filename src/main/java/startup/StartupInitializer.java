/*
 * A static-only holder whose private constructor prevents instances; initialize delegates all its
 * work to AdConfig.loadRemoteAdIds.
 */
package startup;

import android.content.Context;

import app.ads.AdConfig;

/**
 * Start-up work of the process: the ad settings that remote config holds are taken into AdConfig.
 */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize(Context context) {
        AdConfig.Companion.loadRemoteAdIds();
    }
}
