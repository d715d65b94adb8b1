/*
 * Shows a non-cancelable, full-width onboarding dialog with a two-page pager, a dots indicator, a
 * toggle icon and an apply button. enableToggle picks which stored preference the toggle controls:
 * the fire guidance flag when true, the electric guidance flag when false. onCreate inflates the
 * binding, configures the window, fills the page list, wires the pager and indicator, shows the
 * toggle image matching the stored flag, and installs both click handlers. The binding is assigned
 * only in onCreate, so the click handlers depend on it having run.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.resources.DrawableIds;
import app.resources.StringIds;

import app.databinding.DialogOnboardingBinding;

import app.adapter.OnboardingAdapter;

import app.ads.AppPrefs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import onboarding.MenuItem;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

public final class OnboardingDialog extends Dialog {
    /**
     * Run by the apply button just before the dialog is dismissed.
     */
    private final Function0 applyListener;

    /**
     * Null until onCreate; every read checks it and throws an uninitialized property exception if
     * it is still null.
     */
    private DialogOnboardingBinding binding;
    private final Context context;
    /**
     * True makes the toggle read and write the fire guidance flag; false uses the electric
     * guidance flag.
     */
    private final boolean enableToggle;
    /**
     * Starts empty; onCreate appends the pages to it and the adapter is built on this same list.
     */
    private List pages;
    private OnboardingAdapter pagerAdapter;

    public OnboardingDialog(Context context, boolean enableToggle, Function0 applyListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(applyListener, "clickApply");
        this.context = context;
        this.enableToggle = enableToggle;
        this.applyListener = applyListener;
        this.pages = new ArrayList();
    }

    /**
     * The callback runs before dismiss, so it runs while the dialog is still showing.
     */
    private static final void onApplyClick(OnboardingDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.applyListener.invoke();
        dialog.dismiss();
    }

    /**
     * Flips the selected flag and the toggle image together. For example, with enableToggle true
     * and the fire flag stored as false, a click shows toggleOn and saves true; the next click
     * reads true, shows toggleOff and saves false. Each click reads the stored flag, not the
     * image, so the image follows the preference.
     */
    private static final void onToggleClick(OnboardingDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        boolean enableToggle = dialog.enableToggle;
        // Filled from the field in whichever branch runs, or the branch throws before using it.
        DialogOnboardingBinding binding = null;
        if (enableToggle) {
            if (!AppPrefs.getShowFireGuidance(dialog.context)) {
                DialogOnboardingBinding current = dialog.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = current;
                }
                binding.ivToggle.setImageResource(DrawableIds.toggleOn);
                AppPrefs.setShowFireGuidance(dialog.context, true);
            } else {
                DialogOnboardingBinding current = dialog.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = current;
                }
                binding.ivToggle.setImageResource(DrawableIds.toggleOff);
                AppPrefs.setShowFireGuidance(dialog.context, false);
            }
        } else if (!AppPrefs.getShowElectricGuidance(dialog.context)) {
            DialogOnboardingBinding current = dialog.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = current;
            }
            binding.ivToggle.setImageResource(DrawableIds.toggleOn);
            AppPrefs.setShowElectricGuidance(dialog.context, true);
        } else {
            DialogOnboardingBinding current = dialog.binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = current;
            }
            binding.ivToggle.setImageResource(DrawableIds.toggleOff);
            AppPrefs.setShowElectricGuidance(dialog.context, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Inflated with the dialog's own context and no parent, then used as the whole content
        // view.
        DialogOnboardingBinding inflated = DialogOnboardingBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        DialogOnboardingBinding clickBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        setContentView(inflated.getRoot());
        Window window = getWindow();
        // Throws if the dialog has no window, so the attribute edits below never run on null.
        Intrinsics.checkNotNull(window);
        // Edits to this params object take effect only once setAttributes is called below.
        WindowManager.LayoutParams params = window.getAttributes();
        // A full-width window as tall as its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window resizes when the keyboard shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(params);
        // Back press and touches outside do not close the dialog; within this class it closes
        // through the apply button.
        setCancelable(false);
        // Pages are added first then second, which is their order in the pager: position 0 shows
        // the first image and title.
        List pages = this.pages;
        int firstImage = DrawableIds.onboardingFirstImage;
        String firstTitle = this.context.getString(StringIds.onboardingFirstPage);
        Intrinsics.checkNotNullExpressionValue(firstTitle, "getString(...)");
        pages.add(new MenuItem(firstImage, firstTitle));
        int secondImage = DrawableIds.onboardingSecondImage;
        String secondTitle = this.context.getString(StringIds.onboardingSecondPage);
        Intrinsics.checkNotNullExpressionValue(secondTitle, "getString(...)");
        pages.add(new MenuItem(secondImage, secondTitle));
        this.pagerAdapter = new OnboardingAdapter(this.pages);
        DialogOnboardingBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            adapterBinding = null;
        }

        adapterBinding.viewpager.setAdapter(this.pagerAdapter);
        DialogOnboardingBinding clipPaddingBinding = this.binding;
        if (clipPaddingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            clipPaddingBinding = null;
        }

        // Together with setClipChildren below, lets page content draw into the padding area and
        // past child bounds instead of being cut off.
        clipPaddingBinding.viewpager.setClipToPadding(false);
        DialogOnboardingBinding clipChildrenBinding = this.binding;
        if (clipChildrenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            clipChildrenBinding = null;
        }

        clipChildrenBinding.viewpager.setClipChildren(false);
        DialogOnboardingBinding offscreenBinding = this.binding;
        if (offscreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            offscreenBinding = null;
        }

        // Keeps up to two pages on each side attached, so with two pages both stay created while
        // swiping.
        offscreenBinding.viewpager.setOffscreenPageLimit(2);
        DialogOnboardingBinding overScrollBinding = this.binding;
        if (overScrollBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            overScrollBinding = null;
        }

        // The pager's first child is its internal RecyclerView; the overscroll edge effect is set
        // on it because it does the scrolling.
        overScrollBinding.viewpager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        DialogOnboardingBinding indicatorBinding = this.binding;
        if (indicatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            indicatorBinding = null;
        }

        DotsIndicator indicator = indicatorBinding.dotsIndicator;
        DialogOnboardingBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }

        ViewPager2 viewpager = pagerBinding.viewpager;
        Intrinsics.checkNotNullExpressionValue(viewpager, "viewpager");
        // Attached after the adapter is set, so the pager already holds its pages when the
        // indicator is bound.
        indicator.setViewPager2(viewpager);
        // Chooses the starting toggle image from the same flag that onToggleClick flips, so image
        // and preference match from the start.
        if (this.enableToggle) {
            if (AppPrefs.getShowFireGuidance(this.context)) {
                DialogOnboardingBinding toggleBinding = this.binding;
                if (toggleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    toggleBinding = null;
                }

                toggleBinding.ivToggle.setImageResource(DrawableIds.toggleOn);
            } else {
                DialogOnboardingBinding toggleBinding = this.binding;
                if (toggleBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    toggleBinding = null;
                }

                toggleBinding.ivToggle.setImageResource(DrawableIds.toggleOff);
            }
        } else if (AppPrefs.getShowElectricGuidance(this.context)) {
            DialogOnboardingBinding toggleBinding = this.binding;
            if (toggleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                toggleBinding = null;
            }

            toggleBinding.ivToggle.setImageResource(DrawableIds.toggleOn);
        } else {
            DialogOnboardingBinding toggleBinding = this.binding;
            if (toggleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                toggleBinding = null;
            }

            toggleBinding.ivToggle.setImageResource(DrawableIds.toggleOff);
        }

        DialogOnboardingBinding applyBinding = this.binding;
        if (applyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            applyBinding = null;
        }

        // Handlers are installed last, after the binding and toggle image are ready, since both
        // use the binding.
        applyBinding.btnApply.setOnClickListener(v -> onApplyClick(this, v));
        DialogOnboardingBinding toggleClickBinding = this.binding;
        if (toggleClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            clickBinding = toggleClickBinding;
        }

        clickBinding.ivToggle.setOnClickListener(v -> onToggleClick(this, v));
    }
}
