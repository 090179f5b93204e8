/*
 * Binds a ConstraintLayout root holding a password field and a confirmation field, and passes both
 * V9InputViews to PasswordInputsBinding. The constructor maps, casts and hands on the views, then
 * untags the root, attaches the binding and triggers a rebind. After that, only dirtyFlags
 * changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

public final class PasswordBindingImpl extends PasswordInputsBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.etPassword, 1);
        viewIds.put(R.id.etConfirmPassword, 2);
    }


    public long dirtyFlags = -1L;

    public PasswordBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 3: the root in slot 0, etPassword in slot 1 and etConfirmPassword in slot 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private PasswordBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (V9InputView) bindings[2], (V9InputView) bindings[1]
        );
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0x0];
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
        // No observables are registered, so a field change never dirties the binding.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
