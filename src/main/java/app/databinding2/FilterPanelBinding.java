/*
 * Binds a filter panel whose list sits at slot 1 and whose apply and reset buttons sit at slots 2
 * and 3. All three go to the parent binding, which takes the buttons before the list. With no
 * variables or observed fields, the only state is the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9Button;
import com.selvenia.v9.R;

public final class FilterPanelBinding extends ButtonsListBinding {

    /**
     * Built once in the static block; the keys are view resource ids and the values are array
     * slots.
     */
    public static final SparseIntArray viewIds;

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

    public FilterPanelBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private FilterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slots 2 and 3 come first and slot 1 last, so
        // renumbering the slots means updating these casts too.
        super(bindingComponent, root, (V9Button) bindings[2], (V9Button) bindings[3], (RecyclerView) bindings[1]);
        ConstraintLayout muLayout = (ConstraintLayout) bindings[0];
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
        // No field is observed, so every change report is declined.
        return false;
    }

    static {
        final SparseIntArray muViewsWithIds = new SparseIntArray();
        muViewsWithIds.put(R.id.rvFilter, 1);
        muViewsWithIds.put(R.id.btnApply, 2);
        muViewsWithIds.put(R.id.btnReset, 3);

        viewIds = muViewsWithIds;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
