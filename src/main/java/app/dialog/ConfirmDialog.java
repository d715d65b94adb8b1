package app.dialog;

import kotlin.jvm.internal.Intrinsics;

import app.resources.LayoutIds;
import app.resources.StringIds;

import app.base.BaseDialog;

import app.databinding.DialogConfirmBinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ads.AppExtensionsKt;
import app.ads.LocaleManager;

/**
 * Confirm/cancel dialog whose title highlights one phrase inside a formatted string.
 */
public final class ConfirmDialog extends BaseDialog {
    // Declare a private variable to store the listener
    private ConfirmListener listener;
    // Declare a private variable to store the activity
    private Activity activity;

    // Define the constructor
    public ConfirmDialog(Activity activity, boolean cancelable) {
        super(activity, cancelable);
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Assign the activity to the private variable
        this.activity = activity;
    }

    // Override the initViews() method
    @Override
    public void initViews() {
        // Get the title text view from the binding
        TextView tvTitle = ((DialogConfirmBinding) getBinding()).tvTitle;
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        // Get the string resources from the activity
        Context context = activity;
        int titleFormat = StringIds.confirmTitleFormat;
        // The highlight string fills the title format and is also passed below as the part to
        // highlight. It must therefore appear verbatim in the formatted title.
        Object[] formatArgs = {context.getString(StringIds.confirmTitleHighlight)};
        String title = context.getString(titleFormat, formatArgs);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        // Set the title text view using the strings
        String highlight = activity.getString(StringIds.confirmTitleHighlight);
        Intrinsics.checkNotNullExpressionValue(highlight, "getString(...)");
        AppExtensionsKt.setBoldSubstring(tvTitle, title, highlight);
        // Set the click listeners for the confirm and cancel buttons
        ((DialogConfirmBinding) getBinding()).btnConfirm.setOnClickListener(v -> onConfirmClick(this, v));
        ((DialogConfirmBinding) getBinding()).btnCancel.setOnClickListener(v -> onCancelClick(this, v));
    }

    // Override the getLayoutId() method
    @Override
    public int getLayoutId() {
        // Return the layout id for this dialog
        return LayoutIds.dialogConfirm;
    }

    // Override the initData() method
    @Override
    public void initData() {

    }

    // Override the applyLanguage() method
    @Override
    public void applyLanguage() {
        // Apply the saved language preference using the LocaleManager
        LocaleManager.INSTANCE.applySavedLanguage(activity);

    }

    // Define a method to set the listener
    public final void setListener(ConfirmListener listener) {
        // Only one listener is kept, and a new call replaces it. With null, both buttons only
        // dismiss.
        this.listener = listener;
    }

    // Define a method to handle the confirm button click
    private static final void onConfirmClick(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Call the onConfirm method of the listener if it is not null
        ConfirmListener confirmListener = dialog.listener;
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // Dismiss the dialog
        dialog.dismiss();
    }

    // Define a method to handle the cancel button click
    private static final void onCancelClick(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Call the onCancel method of the listener if it is not null
        ConfirmListener confirmListener = dialog.listener;
        if (confirmListener != null) {
            confirmListener.onCancel();
        }
        // Dismiss the dialog
        dialog.dismiss();
    }

    // Define the ConfirmListener interface
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
