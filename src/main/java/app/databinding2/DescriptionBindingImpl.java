/*
 * Binds a layout whose ConstraintLayout root holds a content container with a title text and a
 * description text. PlainBinding receives only the root, so every mapped view is cast for its type
 * and then dropped. After construction the binding behaves like the others in this package:
 * invalidateAll raises dirtyFlags and requests a rebind, and executeBindings clears the flag
 * without writing to views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class DescriptionBindingImpl extends PlainBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.contentView, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.tvDescription, 3);
    }


    public long dirtyFlags = -1L;

    public DescriptionBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 4 covers the root in slot 0 plus contentView, tvTitle and tvDescription in slots 1
        // to 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private DescriptionBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The base constructor takes no views, so nothing from the bindings array is stored on the
        // object.
        super(bindingComponent, root);
        // views without a field in the base binding are only type-checked
        final ConstraintLayout contentView = (ConstraintLayout) bindings[1];
        final V9TextView tvDescription = (V9TextView) bindings[3];
        final V9TextView tvTitle = (V9TextView) bindings[2];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0x0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, which is enough for hasPendingBindings to report true until the
            // scheduled executeBindings runs.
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
            this.dirtyFlags = 0;
        }
    }
}
