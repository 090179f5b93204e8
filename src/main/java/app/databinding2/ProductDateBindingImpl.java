/*
 * Binds a ConstraintLayout root with a product name text and a date-time text, and hands both
 * V9TextViews to TwoTextBinding2. Like its siblings, it maps the views once in the constructor,
 * clears and sets the root tags, and invalidates. After that, executeBindings only zeroes
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ProductDateBindingImpl extends TwoTextBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvProductName, 1);
        viewIds.put(R.id.tvDateTime, 2);
    }


    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ProductDateBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 3: the root in slot 0, tvProductName in slot 1 and tvDateTime in slot 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ProductDateBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (V9TextView) bindings[2], (V9TextView) bindings[1]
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
        // Any variable id is reported as set, though nothing is stored.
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
