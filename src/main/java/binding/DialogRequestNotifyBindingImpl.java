/*
 * Binds the notification-request dialog's layout to the confirm-style binding, passing its three
 * views up by id and observing nothing.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.DialogConfirmBinding;

import com.jalviren.screen.brokenscreen.funny.pranks.R;

/**
 * The binding of layout dialog_request_notify. The layout has no variables, so there is nothing
 * to execute.
 */
public class DialogRequestNotifyBindingImpl extends DialogConfirmBinding {

    public DialogRequestNotifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.btn_cancel), root.findViewById(R.id.btn_confirm),
                root.findViewById(R.id.tv_title));
        // The inflated root's tag is cleared before setRootTag stores this binding on the root, so
        // DataBindingUtil can find the binding from the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, since there are no variables to bind.
        return false;
    }
}
