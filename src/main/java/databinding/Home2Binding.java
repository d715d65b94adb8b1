/*
 * Gives the home screen typed access to the views in home2 by looking each one up by id when the
 * binding is built. Nothing is looked up again afterwards, so a view replaced later is not
 * reflected in these final fields.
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
 * View binding of layout home2.
 */
public final class Home2Binding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Several buttons are LinearLayouts, not Buttons: crack, electric and fire are row containers,
     * while empty, language, privacy and rate are TextViews.
     */
    public final LinearLayout actionLayout;
    public final FrameLayout bannerContainer;
    public final LinearLayout crackButton;
    public final LinearLayout electricButton;
    public final TextView emptyButton;
    public final LinearLayout fireButton;
    /**
     * Three ImageViews with numbered names; which image each shows is set by the layout or the
     * screen, not here.
     */
    public final ImageView imageOne;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final TextView languageButton;
    public final FrameLayout nativeAdContainer;
    public final TextView privacyButton;
    public final TextView rateButton;
    public final LinearLayout rateLayout;

    private Home2Binding(View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootView = (LinearLayout) rootView;
        // Fourteen lookups run once; an id missing from home2 leaves its field null rather than
        // failing here.
        this.actionLayout = rootView.findViewById(R.id.action_layout);
        this.bannerContainer = rootView.findViewById(R.id.banner_container);
        this.crackButton = rootView.findViewById(R.id.crack_button);
        this.electricButton = rootView.findViewById(R.id.electric_button);
        this.emptyButton = rootView.findViewById(R.id.empty_button);
        this.fireButton = rootView.findViewById(R.id.fire_button);
        this.imageOne = rootView.findViewById(R.id.image_one);
        this.imageThree = rootView.findViewById(R.id.image_three);
        this.imageTwo = rootView.findViewById(R.id.image_two);
        this.languageButton = rootView.findViewById(R.id.language_button);
        this.nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        this.privacyButton = rootView.findViewById(R.id.privacy_button);
        this.rateButton = rootView.findViewById(R.id.rate_button);
        this.rateLayout = rootView.findViewById(R.id.rate_layout);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Home2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Home2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only shapes layout params. addView below
        // attaches on request and throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.home2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new Home2Binding(root);
    }
}
