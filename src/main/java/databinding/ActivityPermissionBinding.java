/*
 * Gives the permission screen typed access to its views, resolved by id when the binding is built
 * from an inflated activity_permission root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_permission.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout adContainer;
    public final TextView continueButton;
    public final TextView marqueeText;
    /**
     * notificationIcon and overlayIcon are ImageViews, so a layout that declares those ids as
     * other view types fails at construction.
     */
    public final ImageView notificationIcon;
    public final ImageView overlayIcon;
    public final LinearLayout overlayRow;
    public final LinearLayout permissionLayout;
    public final TextView permissionsLabel;

    private ActivityPermissionBinding(View rootView) {
        // A root that is not a LinearLayout makes this cast throw.
        this.rootView = (LinearLayout) rootView;
        // No id is checked for presence; an id the layout lacks gives a null field rather than an
        // error here.
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.continueButton = rootView.findViewById(R.id.continue_button);
        this.marqueeText = rootView.findViewById(R.id.marquee_text);
        this.notificationIcon = rootView.findViewById(R.id.notification_icon);
        this.overlayIcon = rootView.findViewById(R.id.overlay_icon);
        this.overlayRow = rootView.findViewById(R.id.overlay_row);
        this.permissionLayout = rootView.findViewById(R.id.permission_layout);
        this.permissionsLabel = rootView.findViewById(R.id.permissions_label);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
        // Inflates detached, leaving the caller to add the root to a window or parent.
        return inflate(inflater, null, false);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. With attachToParent true the view is added
        // afterwards, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityPermissionBinding(root);
    }
}
