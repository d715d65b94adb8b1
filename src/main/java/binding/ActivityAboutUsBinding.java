/*
 * Looks up the about screen's views once, at inflation: a back button and the version text under a
 * LinearLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_about_us.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView backButton;
    public final TextView versionText;

    private ActivityAboutUsBinding(View rootView) {
        // The root must be a LinearLayout or the cast throws, and each findViewById returns null
        // if the layout lacks that id.
        this.rootView = (LinearLayout) rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        this.versionText = rootView.findViewById(R.id.version_text);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true, so a null
        // parent is allowed only without attaching.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityAboutUsBinding(root);
    }
}
