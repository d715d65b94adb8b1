/*
 * Wraps the native ad layout: a FrameLayout root and the container inside it that receives the ad
 * view. inflate with no parent returns it unattached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * View binding of layout native_ad.
 */
public final class NativeAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout adContainer;

    private NativeAdBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        // Null if the layout lacks this id, since findViewById returns null for a missing id.
        this.adContainer = rootView.findViewById(R.id.ad_container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad, parent, false);
        // parent must be non-null when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdBinding(root);
    }
}
