/*
 * Turns an inflated activity_uninstall root into typed fields for its text buttons and native-ad
 * frame, found by id once when built.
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
 * View binding of layout activity_uninstall.
 */
public final class ActivityUninstallBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * All five buttons are TextViews, so the layout's btn_ ids must name TextView or a subclass.
     */
    public final TextView btnBack;
    public final TextView btnClose;
    public final TextView btnFooter;
    public final TextView btnHome;
    public final TextView btnUninstall;
    public final FrameLayout frNative;

    private ActivityUninstallBinding(View rootView) {
        // Fails with ClassCastException when the layout's root is anything but a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.btnFooter = rootView.findViewById(R.id.btn_footer);
        this.btnHome = rootView.findViewById(R.id.btn_home);
        this.btnUninstall = rootView.findViewById(R.id.btn_uninstall);
        // A missing fr_native id leaves frNative null, with no error raised here.
        this.frNative = rootView.findViewById(R.id.fr_native);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUninstallBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityUninstallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_uninstall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityUninstallBinding(root);
    }
}
