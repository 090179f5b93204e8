/*
 * Maps an amount row rooted at a ConstraintLayout into a six-slot array and passes the icon,
 * amount, title and divider to ItemAmountBinding, which stores them in final fields. The arrow in
 * slot 5 is located but not kept. Construction ends with invalidateAll, and because there are no
 * variables, executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class ItemAmountBindingImpl extends ItemAmountBinding {

    // View ids mapped to their indexes in the bindings array
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.vDivider, 1);
        viewIndexes.put(R.id.ivIcon, 2);
        viewIndexes.put(R.id.tvTitle, 3);
        viewIndexes.put(R.id.tvAmount, 4);
        viewIndexes.put(R.id.ivArrow, 5);
    }
    public long dirtyFlags = -1;
    public ItemAmountBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 6 is the highest index, 5, plus one for the root in slot 0.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , null, viewIndexes));
    }
    private ItemAmountBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The constructor order is icon, amount, title, divider, so slot 4 (tvAmount) comes before
        // slot 3 (tvTitle). Reversing them would swap the amount and title fields without a
        // compile error.
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (V9TextView) bindings[4]
                , (V9TextView) bindings[3]
                , (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's plain tag was cleared just above; setRootTag then attaches this binding to
        // the root.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Reports success for every id, although no variable is kept.
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
