/*
 * Its one static helper, wifi, builds a connected NetworkInfo and registers it for TYPE_WIFI on
 * the application's ConnectivityManager shadow. Call it before starting a screen that checks
 * connectivity.
 */
package com.jalviren.screen.brokenscreen.funny.pranks;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Puts the device on a connected Wi-Fi network, which the app's ad gates ask for by type name. */
final class Online {
    private Online() {
    }

    static void wifi() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is written straight into the private field because the app's checks
        // compare getTypeName against WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }
}
