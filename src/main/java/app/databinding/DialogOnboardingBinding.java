/*
 * Finds the onboarding dialog's views once, at inflation, and keeps them as fields: the apply
 * button, the dots indicator, a toggle image and the pager. Callers can get one only through
 * inflate, since the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.jalviren.screen.brokenscreen.funny.pranks.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding of layout dialog_onboarding.
 */
public final class DialogOnboardingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnApply;
    public final DotsIndicator dotsIndicator;
    public final ImageView ivToggle;
    public final ViewPager2 viewpager;

    private DialogOnboardingBinding(View rootView) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        this.rootView = (LinearLayout) rootView;
        this.btnApply = rootView.findViewById(R.id.btn_apply);
        this.dotsIndicator = rootView.findViewById(R.id.dots_indicator);
        this.ivToggle = rootView.findViewById(R.id.iv_toggle);
        this.viewpager = rootView.findViewById(R.id.viewpager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogOnboardingBinding(root);
    }
}
