/*
 * Picks the dark or light theme for an activity from a stored light-mode boolean.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;

import app.resources.StyleIds;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeManager {
    public static final ThemeManager instance = new ThemeManager();

    private ThemeManager() {
    }

    public final boolean isLightMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reads the package-named file that AppPrefs uses. A missing key means the dark theme.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_MULTI_PROCESS).getBoolean("KEY_LIGHT_MODE", false);
    }

    /**
     * setTheme affects only views inflated after it, so call this before the activity sets its
     * content view.
     */
    public final void applyTheme(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!isLightMode(activity)) {
            activity.setTheme(StyleIds.darkTheme);
        } else {
            activity.setTheme(StyleIds.lightTheme);
        }
    }
}
