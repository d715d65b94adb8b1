/*
 * Binds the views of the intro page layout to typed fields, so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree, adds it to the parent if asked, and
 * passes the root to the private constructor. The constructor casts the root to LinearLayout and
 * looks up each child by id once. The fields are final, so they keep the views found at
 * construction, and an id missing from the inflated tree leaves its field null.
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
 * View binding of layout intro_normal_fragment.
 */
public final class IntroNormalFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnNext;
    public final ImageView dotIntro1;
    public final ImageView dotIntro2;
    public final ImageView dotIntro3;
    public final ImageView dotIntro4;
    public final FrameLayout flNativeAds;
    public final ImageView imageView;
    public final LinearLayout slider;
    public final TextView textView;
    public final TextView title;

    private IntroNormalFragmentBinding(View rootView) {
        // The cast requires the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException here.
        this.rootView = (LinearLayout) rootView;
        this.btnNext = rootView.findViewById(R.id.btn_next);
        this.dotIntro1 = rootView.findViewById(R.id.dot_intro_1);
        this.dotIntro2 = rootView.findViewById(R.id.dot_intro_2);
        this.dotIntro3 = rootView.findViewById(R.id.dot_intro_3);
        this.dotIntro4 = rootView.findViewById(R.id.dot_intro_4);
        this.flNativeAds = rootView.findViewById(R.id.fl_native_ads);
        this.imageView = rootView.findViewById(R.id.image_view);
        this.slider = rootView.findViewById(R.id.slider);
        this.textView = rootView.findViewById(R.id.text_view);
        this.title = rootView.findViewById(R.id.title);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IntroNormalFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntroNormalFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so the root is added at most
        // once, by the branch below. A non-null parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.intro_normal_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IntroNormalFragmentBinding(root);
    }
}
