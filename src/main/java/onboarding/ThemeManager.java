package onboarding;

import android.app.Activity;
import android.content.Context;

import app.resources.StyleIds;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeManager {
    public static final ThemeManager instance = new ThemeManager();

    private ThemeManager() {
    }

    public final boolean isLightMode(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Reads the package-named file that AppPrefs uses. Mode 4 is MODE_MULTI_PROCESS. A missing
        // key means the dark theme.
        return mContext.getSharedPreferences(mContext.getPackageName(), 4).getBoolean("KEY_LIGHT_MODE", false);
    }

    /**
     * Call before the activity inflates its views, because setTheme does not restyle views that
     * already exist.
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
