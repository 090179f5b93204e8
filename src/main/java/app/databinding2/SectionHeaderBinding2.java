/*
 * Binds a ConstraintLayout root holding a title and a description text view, found by id and
 * passed to TextPairBinding. No variable or observable is involved, so the class only tracks in
 * mDirtyFlags whether a bind pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SectionHeaderBinding2 extends TextPairBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvSectionTitle, 1);
        // With slots 1 and 2 used and slot 0 kept for the root, mapBindings below needs 3 entries.
        sViewsWithIds.put(R.id.tvSectionDescription, 2);
    }

    public SectionHeaderBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SectionHeaderBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The description from slot 2 is passed before the title from slot 1, matching the base
        // constructor's order. Swapping them would swap the two views in the base.
        super(bindingComponent, root, (V9TextView) bindings[2], (V9TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step; no view is updated.
            this.mDirtyFlags = 0;
        }
    }
}
