/*
 * Binds a layout with a penalty row at slot 1 and a sequence text at slot 2, both passed to the
 * parent binding. With no variables or observed fields, rebinding only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class EuroPenaltyBinding extends LabelBinding {

    public static final SparseIntArray viewIds;

    /**
     * A nonzero value means a rebind is pending. The value -1 sets every bit, so the binding
     * counts as pending from creation until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public EuroPenaltyBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private EuroPenaltyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[1], (V9TextView) bindings[2]);
        // Slot 0 must hold a LinearLayoutCompat; any other view type fails this cast while the
        // binding is being built.
        LinearLayoutCompat muLayout = (LinearLayoutCompat) bindings[0];
        muLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slot numbers start at 1 because slot 0 is taken by the LinearLayoutCompat the
        // constructor reads. The array size 3 passed to mapBindings must stay above the highest
        // slot, 2.
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.llEuroPenalty, 1);
        muViewsWithIds.put(R.id.tvSequence, 2);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
