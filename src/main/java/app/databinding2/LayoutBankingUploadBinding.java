/*
 * Binding for an upload layout with a ConstraintLayout root, a hint view and a RecyclerView; the
 * list in slot 2 is what RecyclerBaseBinding2 receives. Its only state is mDirtyFlags, which
 * invalidateAll sets to 0x1 while requesting a rebind, and which executeBindings clears because
 * there are no expressions to evaluate.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class LayoutBankingUploadBinding extends RecyclerBaseBinding2 {

    public long mDirtyFlags;
    public static final android.util.SparseIntArray sViewsWithIds;
    public LayoutBankingUploadBinding(View view, DataBindingComponent component) {
        // Three slots: root at 0, tvHint at 1, rvUpload at 2.
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }
    private LayoutBankingUploadBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (androidx.recyclerview.widget.RecyclerView) objArr[2]
        );
        this.mDirtyFlags = -1;
        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null); 
        // Clearing the root's tag and then calling setRootTag attaches this binding to the root
        // view.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHint, 1);
        sViewsWithIds.put(R.id.rvUpload, 2);
    }
}
