/*
 * Gives dialogs a shared setup. onCreate applies the language, inflates the layout from
 * getLayoutId through data binding, makes the window transparent and full width, and then calls
 * initViews and then initData. Subclasses supply those four steps, and getBinding returns null
 * until onCreate has run.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog whose layout is bound through data binding. The saved language is applied before the
 * layout is inflated, so its texts come in that language.
 */
public abstract class BaseDialog extends Dialog {
    private final Activity activity;
    private ViewDataBinding binding;

    /**
     * A dialog that is not cancelable closes only through its own buttons.
     */
    public BaseDialog(Activity activity, boolean cancelable) {
        super(activity);
        this.activity = activity;
        setCancelable(cancelable);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLanguage();
        // Inflated without a parent; setContentView below attaches it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        // The transparent background removes the dialog's default frame so that only the layout
        // draws. The layout is set after the content so the window fills the screen's width and
        // wraps its height.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
        initData();
    }

    public abstract void initViews();

    public abstract void initData();

    public abstract int getLayoutId();

    public abstract void applyLanguage();
}
