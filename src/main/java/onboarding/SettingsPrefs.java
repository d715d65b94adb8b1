/*
 * Reads four settings from default SharedPreferences through static getters, after the constructor
 * has stored the application context and preferences in static fields.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SettingsPrefs {
    private static Context appContext;
    private static SharedPreferences prefs;
    /**
     * Must run before any getter, which otherwise dereferences a null prefs; each new instance
     * replaces the static fields.
     */
    public SettingsPrefs(Activity activity){
        appContext = activity.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    }
    public static int getTimeoutNum(){
        return prefs.getInt("KeyTimeoutNum",150);
    }
    public static int getSize(){
        return prefs.getInt("size",2);
    }
    public static boolean isSoundEnabled(){
        return prefs.getBoolean("sound", true);
    }
    /**
     * Stored seconds times 1000: the default 15 gives 15000.
     */
    public static int getTimeMillis(){
        return prefs.getInt("time",15) * 1000;
    }
}
