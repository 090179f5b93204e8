/*
 * Binds a promotion-category item that wraps a FilterView, which is passed to FilterBinding as its
 * only view. The constructor maps two slots: the root ConstraintLayout and the FilterView. It
 * clears the root's mapping tag, registers the binding on the root and marks it dirty.
 * executeBindings only resets dirtyFlags, since nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.FilterView;
import com.selvenia.v9.R;

public final class ItemPromotionCategoryLayoutBinding extends FilterBinding {

    /**
     * Starts at -1, every bit set, so the binding reads as pending before any rebind.
     */
    public long dirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // fvPromotion takes slot 1, the slot the constructor casts to FilterView.
        sViewsWithIds.put(R.id.fvPromotion, 1);
    }

    public ItemPromotionCategoryLayoutBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private ItemPromotionCategoryLayoutBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Only the FilterView in slot 1 reaches the base class; the root in slot 0 only has its
        // tag cleared.
        super(bindingComponent, rootView,
                (FilterView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass ending in executeBindings; until then the 0x1 flag keeps
        // hasPendingBindings true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true without reading or storing the variable.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
