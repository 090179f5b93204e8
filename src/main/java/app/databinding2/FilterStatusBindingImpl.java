/*
 * Binds a ConstraintLayout root holding one FilterView and passes that view to FilterViewBinding2.
 * Construction maps the views, untags the root, registers the binding on it and triggers
 * invalidateAll. The flag that invalidateAll sets is cleared by executeBindings, which has no
 * views to update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;
import com.selvenia.v9.R;

public final class FilterStatusBindingImpl extends FilterViewBinding2 {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // The FilterView takes slot 1 of the mapped array; slot 0 is read as the root layout.
        viewIds.put(R.id.fvFilterStatus, 1);
    }


    public long dirtyFlags = -1L;

    public FilterStatusBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 2 means one mapped id plus the root.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FilterStatusBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (FilterView) bindings[1]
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
        // The flag is set before the request, so a pending check made in between already returns
        // true.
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
        // Accepts any variable id, keeps nothing and returns true.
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
