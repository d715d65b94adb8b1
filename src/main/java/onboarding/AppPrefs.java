/*
 * Reads and writes a language code, a list position, a flag id and a rated flag in
 * SharedPreferences, one key each, through a single shared instance. Each getter opens the file
 * and returns a default when its key is absent: "en", 0, DrawableIds.defaultFlag and false.
 * Setters save with apply(), so later reads in the same process see the value at once while the
 * disk write finishes in the background. A light-mode flag is also kept, but only in a static
 * field in memory.
 */
package onboarding;

import android.content.Context;
import android.content.SharedPreferences;

import app.resources.DrawableIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Everything is kept in a private preferences file named after the package. ThemeManager
 * reads the same file.
 */
public final class AppPrefs {
    /**
     * Memory only: starts false in each new process, is never written to the preferences file, and
     * is not what ThemeManager.isLightMode reads.
     */
    private static boolean lightModeCache;
    public static final AppPrefs instance = new AppPrefs();

    private AppPrefs() {
    }

    public final String getLang(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("KEY_LANG", "en");
    }

    /**
     * A null lang is accepted; SharedPreferences treats putString with null as removing KEY_LANG,
     * after which getLang returns "en" again.
     */
    public final void setLang(Context context, String lang) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putString("KEY_LANG", lang);
        edit.apply();
    }

    public final int getPosition(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("KEY_POSITION", 0);
    }

    public final void setPosition(Context context, int position) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putInt("KEY_POSITION", position);
        edit.apply();
    }

    public final int getFlag(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("KEY_FLAG", DrawableIds.defaultFlag);
    }

    public final void setFlag(Context context, int flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putInt("KEY_FLAG", flag);
        edit.apply();
    }

    /**
     * Reads KEY_RATE_2, a key separate from the KEY_RATE flag; this class has no setter for it, so
     * with nothing stored it returns 0.
     */
    public final int getRateCount(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt("KEY_RATE_2", 0);
    }

    public final boolean isRated(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("KEY_RATE", false);
    }

    public final void setRated(Context context, boolean rated) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        edit.putBoolean("KEY_RATE", rated);
        edit.apply();
    }

    public final boolean isLightMode() {
        return lightModeCache;
    }

    public final void setLightMode(boolean lightMode) {
        lightModeCache = lightMode;
    }
}
