/*
 * Binds a layout with one tagged child inside a root ConstraintLayout, and it keeps no view fields
 * or variables. The constructor maps two slots only to clear the root's tag and register the
 * binding on the view. dirtyFlags is the only state: invalidateAll sets it to 1,
 * hasPendingBindings reports whether it is nonzero, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvenia.v9.R;

public final class TextLabelBinding extends TrustAllHostnameVerifier {
    public static final SparseIntArray viewIds;
    /**
     * -1 sets every bit, so the binding reads as pending before the constructor runs
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.abc, 1);
    }

    public TextLabelBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // Two slots: index 0 is the root and index 1 is the view mapped by viewIds; only the root
        // is used here.
        Object[] mapBindings = mapBindings(bindingComponent, view, 2, (IncludedLayouts) null, viewIds);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues executeBindings for the next rebind pass.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change is ever reported.
        return false;
    }
}
