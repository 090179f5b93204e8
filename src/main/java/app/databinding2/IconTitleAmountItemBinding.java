/*
 * Binds a row with a ConstraintLayout root, holding an icon, a title and an amount, to the fields
 * of IconTitleAmountBaseBinding. The tree is mapped into four slots, the root is tagged with this
 * binding, and a first bind is requested. Each pass only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class IconTitleAmountItemBinding extends IconTitleAmountBaseBinding {

    /**
     * ivIcon, tvTitle and tvAmount land in slots 1, 2 and 3 of the mapped array.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivIcon, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvAmount, 3);
    }

    public IconTitleAmountItemBinding(@NonNull View view, @NonNull DataBindingComponent dbComponent) {
        this(dbComponent, view, ViewDataBinding.mapBindings(dbComponent, view, 4,
                null, viewIdMap));
    }

    private IconTitleAmountItemBinding(DataBindingComponent dbComponent, View view, Object[] bindings) {
        // Slot 3 (tvAmount) goes before slot 2 (tvTitle) to match the parent's icon, amount, title
        // order; both are V9TextView, so a swap here would not fail but would cross the fields.
        super(dbComponent, view, (ImageView) bindings[1], (V9TextView) bindings[3], (V9TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 1 marks a full rebind; requestRebind then schedules executeBindings.
            dirtyFlags = 1;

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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because nothing here is observed, so no change leads to a rebind.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
