/*
 * Binds activity_uninstall_reason: its text buttons and the reason list are found by id on
 * construction and kept as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_uninstall_reason.
 */
public final class ActivityUninstallReasonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    public final TextView btnHome;
    public final TextView btnUninstall;
    /**
     * Only the RecyclerView is found here; its adapter and layout manager are not set by this
     * binding.
     */
    public final RecyclerView rvReason;

    private ActivityUninstallReasonBinding(View rootView) {
        // The root cast throws ClassCastException unless the layout's top element is a
        // LinearLayout.
        this.rootView = (LinearLayout) rootView;
        this.btnBack = rootView.findViewById(R.id.btn_back);
        this.btnHome = rootView.findViewById(R.id.btn_home);
        this.btnUninstall = rootView.findViewById(R.id.btn_uninstall);
        this.rvReason = rootView.findViewById(R.id.rv_reason);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUninstallReasonBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attach false.
        return inflate(inflater, null, false);
    }

    public static ActivityUninstallReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_uninstall_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityUninstallReasonBinding(root);
    }
}
