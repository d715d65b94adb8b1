/*
 * Holds the root LinearLayout and the ViewPager2 of activity_intro, found once when the binding is
 * built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_intro.
 */
public final class ActivityIntroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager2 viewPager;

    private ActivityIntroBinding(View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards lets the parent supply layout
        // params without attaching twice. A null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityIntroBinding(root);
    }
}
