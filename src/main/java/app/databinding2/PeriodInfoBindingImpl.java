/*
 * Binds a ConstraintLayout root with a period text and an info row, and passes a
 * LinearLayoutCompat and a V9TextView to HeaderBinding. All setup runs once in the constructor:
 * map the views, pass them up, clear the root's tag, attach the binding and invalidate. After that
 * the binding only keeps a dirty flag, which executeBindings clears without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class PeriodInfoBindingImpl extends HeaderBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvPeriod, 1);
        viewIds.put(R.id.llInfo, 2);
    }


    public long dirtyFlags = -1L;

    public PeriodInfoBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 3: the root in slot 0, tvPeriod in slot 1 and llInfo in slot 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private PeriodInfoBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayoutCompat) bindings[2], (V9TextView) bindings[1]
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
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
