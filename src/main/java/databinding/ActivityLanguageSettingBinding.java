/*
 * Wraps an inflated activity_language_setting view and resolves its child views once, so screens
 * read them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout activity_language_setting.
 */
public final class ActivityLanguageSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView done;
    public final FrameLayout frNativeAds;
    public final TextView ivBack;
    public final LinearLayout rlAds;
    public final RecyclerView rvLanguage;
    public final TextView tvTitle;

    private ActivityLanguageSettingBinding(View rootView) {
        // Throws ClassCastException if the root element of the layout is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // Each lookup searches the whole inflated tree; a missing id leaves its field null.
        this.done = rootView.findViewById(R.id.done);
        this.frNativeAds = rootView.findViewById(R.id.fr_native_ads);
        this.ivBack = rootView.findViewById(R.id.iv_back);
        this.rlAds = rootView.findViewById(R.id.rl_ads);
        this.rvLanguage = rootView.findViewById(R.id.rv_language);
        this.tvTitle = rootView.findViewById(R.id.tv_title);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageSettingBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false lets the root take layout params suited to the
        // parent; the view joins the parent only through addView below.
        View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityLanguageSettingBinding(root);
    }
}
