/*
 * Holds the fire settings screen's views, found by id once at inflation: the back button, the
 * banner holder, a sound switch, and a row plus a text each for size and time.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_fire_setting.
 */
public final class ActivityFireSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView backButton;
    public final FrameLayout bannerLayout;
    /**
     * The size and time settings each expose both their row and their text view.
     */
    public final LinearLayout sizeLayout;
    public final TextView sizeText;
    public final Switch soundSwitch;
    public final LinearLayout timeLayout;
    public final TextView timeText;

    private ActivityFireSettingBinding(View rootView) {
        // The root must be a LinearLayout, or this cast throws.
        this.rootView = (LinearLayout) rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.bannerLayout = rootView.findViewById(R.id.banner_layout);
        this.sizeLayout = rootView.findViewById(R.id.size_layout);
        this.sizeText = rootView.findViewById(R.id.size_text);
        // A framework Switch, not an AppCompat or Material one.
        this.soundSwitch = rootView.findViewById(R.id.sound_switch);
        this.timeLayout = rootView.findViewById(R.id.time_layout);
        this.timeText = rootView.findViewById(R.id.time_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityFireSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFireSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent only when asked; attaching needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_fire_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityFireSettingBinding(root);
    }
}
