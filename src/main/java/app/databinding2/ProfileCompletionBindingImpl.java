/*
 * Binds a profile form inside a LinearLayoutCompat root. The form has two header sections, a
 * salutation picker, the ivFullName and ivDOB inputs and a done button. The constructor maps ten
 * views, hands six of them to ProfileCompletionBinding, and only type-checks the three header and
 * guideline texts. After setup, only dirtyFlags changes, through invalidateAll and
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.common.view.v9picker.V9PickerView;
import com.selvenia.v9.R;

public final class ProfileCompletionBindingImpl extends ProfileCompletionBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.clCompleteYourProfile, 1);
        viewIds.put(R.id.tvCompleteYourProfile, 2);
        viewIds.put(R.id.clUpdateYourProfile, 3);
        viewIds.put(R.id.tvUpdateYourProfile, 4);
        viewIds.put(R.id.ivFullName, 5);
        viewIds.put(R.id.salutationPickerView, 6);
        viewIds.put(R.id.tvFullNameGuildline, 7);
        viewIds.put(R.id.ivDOB, 8);
        viewIds.put(R.id.btnDone, 9);
    }


    public long dirtyFlags = -1L;

    public ProfileCompletionBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 10: the root in slot 0 and the nine ids of viewIds in slots 1 to 9.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ProfileCompletionBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (V9Button) bindings[9], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (V9InputView) bindings[8], (V9InputView) bindings[5], (V9PickerView) bindings[6]
        );
        // views without a field in the base binding are only type-checked
        final V9TextView tvCompleteYourProfile = (V9TextView) bindings[2];
        final V9TextView tvFullNameGuildline = (V9TextView) bindings[7];
        final V9TextView tvUpdateYourProfile = (V9TextView) bindings[4];
        // Here the root is a LinearLayoutCompat, not a ConstraintLayout, so the cast throws if the
        // layout's root type changes.
        final LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0x0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables feed these views, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
