/*
 * Resolves the processing screen's ad frame and text buttons from an inflated activity_processing
 * root once, at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_processing.
 */
public final class ActivityProcessingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final TextView backButton;
    public final TextView continueButton;
    public final TextView settingsButton;
    public final TextView startButton;

    private ActivityProcessingBinding(View rootView) {
        // The root must be a LinearLayout, or this cast throws.
        this.rootView = (LinearLayout) rootView;
        // Lookups run on the root, so each id must be inside this layout; a missing one leaves its
        // field null.
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.backButton = rootView.findViewById(R.id.back_button);
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.settingsButton = rootView.findViewById(R.id.settings_button);
        this.startButton = rootView.findViewById(R.id.start_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProcessingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityProcessingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView below attaches only when asked, and throws
        // NullPointerException when the parent is null.
        View root = inflater.inflate(R.layout.activity_processing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityProcessingBinding(root);
    }
}
