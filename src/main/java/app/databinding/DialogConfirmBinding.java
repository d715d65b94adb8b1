/*
 * Base binding that exposes a dialog layout's title and its cancel and confirm buttons as final
 * fields, set once by a subclass's constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout dialog_request_notify; DialogRequestNotifyBindingImpl binds it.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final TextView tvTitle;

    /**
     * localFieldCount is the number of observed fields the subclass tracks; 0 means none.
     */
    protected DialogConfirmBinding(Object bindingComponent, View root, int localFieldCount,
                                   TextView btnCancel, TextView btnConfirm, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvTitle = tvTitle;
    }
}
