/*
 * Binds a message dialog: a close icon, an info title and description, a text input with its
 * layout, and a submit button. The button, input layout, edit text and close icon go to the
 * FormButtonBinding base, and the two info texts are only cast to check their types. There are no
 * variables or observables, so a binding pass only clears the pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class MessageDialogBinding extends FormButtonBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.tvAdditionalInfoTitle, 2);
        viewIdMap.put(R.id.tvAdditionalInfoDesc, 3);
        // etMessage is slot 4 and inputMessage is slot 5. The constructor casts slot 4 to
        // TextInputLayout and slot 5 to TextInputEditText, so the layout must give these ids those
        // view types.
        viewIdMap.put(R.id.etMessage, 4);
        viewIdMap.put(R.id.inputMessage, 5);
        viewIdMap.put(R.id.btnSubmit, 6);
    }
    public long pendingFlags = -1L;

    public MessageDialogBinding(View _root, DataBindingComponent _bindingComponent) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, null, viewIdMap));
    }

    private MessageDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Views are passed in the base's parameter order: button (6), input layout (4), edit text
        // (5), close icon (1).
        super(_bindingComponent, _root, (V9Button) bindings[6], (TextInputLayout) bindings[4], (TextInputEditText) bindings[5], (ImageView) bindings[1]);
        // views without a field are still type-checked
        V9TextView tvAdditionalInfoDesc = (V9TextView) bindings[3];
        V9TextView tvAdditionalInfoTitle = (V9TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing to set in the views, a rebind only marks the binding clean.
        synchronized(this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
