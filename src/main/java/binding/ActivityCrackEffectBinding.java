/*
 * Holds the crack effect screen's views, found once when the layout is inflated: the apply and
 * back buttons, a banner holder and the list. The constructor is private, so inflate is the only
 * way to get one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_crack_effect.
 */
public final class ActivityCrackEffectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView applyButton;
    public final TextView backButton;
    public final FrameLayout bannerLayout;
    public final RecyclerView recyclerView;

    private ActivityCrackEffectBinding(View rootView) {
        // Cast to LinearLayout, which the layout's root must be.
        this.rootView = (LinearLayout) rootView;
        this.applyButton = rootView.findViewById(R.id.apply_button);
        this.backButton = rootView.findViewById(R.id.back_button);
        this.bannerLayout = rootView.findViewById(R.id.banner_layout);
        // This binding sets no adapter or layout manager on the list.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCrackEffectBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityCrackEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_crack_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityCrackEffectBinding(root);
    }
}
