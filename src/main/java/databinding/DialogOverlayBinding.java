/*
 * Wraps the overlay dialog's inflated layout, holding its root LinearLayout and the grant button
 * found by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout dialog_overlay.
 */
public final class DialogOverlayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView grantButton;

    private DialogOverlayBinding(View rootView) {
        // Throws ClassCastException if dialog_overlay's root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // grantButton is null if the layout has no grant_button id.
        this.grantButton = rootView.findViewById(R.id.grant_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaches through addView only on request; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogOverlayBinding(root);
    }
}
