/*
 * Gives every screen a helper that colors both system bars alike and sets the shade of their
 * icons.
 */
package base;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: AppCompat, so the ActivityResult API, fragments and AppCompat dialogs
 * work.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Draws the status and navigation bars in the given style: light bars (dark icons) over a
     * light background, or dark bars.
     */
    public void setupSystemBars(boolean lightBars) {
        Window window = getWindow();
        int color = lightBars ? Color.WHITE : Color.BLACK;
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        // The current flags are read and only the two light-bar bits are changed, so other system
        // UI flags survive. For example, lightBars true gives white bars with dark icons.
        int flags = window.getDecorView().getSystemUiVisibility();
        if (lightBars) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
