/*
 * Binds activity_view_detail, whose views cover a banner frame, close and start buttons, a crack
 * preview and two mode choices, each with a row, icon and label.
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
 * View binding of layout activity_view_detail.
 */
public final class ActivityViewDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout banner;
    public final TextView btnClose;
    public final TextView btnStart;
    /**
     * ivCrack, ivModeOne and ivModeZero are ImageViews; a layout that defines those ids as other
     * types fails at construction with ClassCastException.
     */
    public final ImageView ivCrack;
    public final ImageView ivModeOne;
    public final ImageView ivModeZero;
    /**
     * Each mode, One and Zero, has a matching row, icon and label field, so changing one mode's
     * look touches three views.
     */
    public final LinearLayout layoutModeOne;
    public final LinearLayout layoutModeZero;
    public final TextView tvModeOne;
    public final TextView tvModeZero;

    private ActivityViewDetailBinding(View rootView) {
        // ClassCastException here if the root is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        // A missing id yields a null field; nothing is verified.
        this.banner = rootView.findViewById(R.id.banner);
        this.btnClose = rootView.findViewById(R.id.btn_close);
        this.btnStart = rootView.findViewById(R.id.btn_start);
        this.ivCrack = rootView.findViewById(R.id.iv_crack);
        this.ivModeOne = rootView.findViewById(R.id.iv_mode_one);
        this.ivModeZero = rootView.findViewById(R.id.iv_mode_zero);
        this.layoutModeOne = rootView.findViewById(R.id.layout_mode_one);
        this.layoutModeZero = rootView.findViewById(R.id.layout_mode_zero);
        this.tvModeOne = rootView.findViewById(R.id.tv_mode_one);
        this.tvModeZero = rootView.findViewById(R.id.tv_mode_zero);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityViewDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityViewDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_view_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityViewDetailBinding(root);
    }
}
