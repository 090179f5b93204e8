/*
 * Binds a title, a value text and a copy icon inside a root ConstraintLayout, and it has no data
 * variables. The public constructor maps four view slots once and passes the tagged views to the
 * ImageAndTextsBinding2 base through the private constructor. The dirtyFlags field is the only
 * state: invalidateAll sets it to 1, hasPendingBindings reports whether it is nonzero, and
 * executeBindings resets it to 0 without changing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class CopyValueBinding extends ImageAndTextsBinding2 {
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 (all bits set), so the binding reads as pending from construction until its
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvValue, 2);
        viewIds.put(R.id.ivCopy, 3);
    }

    public CopyValueBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots: index 0 is the root, and indexes 1 to 3 are the title, value and copy icon,
        // as viewIds lists them.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, (IncludedLayouts) null, viewIds));
    }

    // Receives the layout's views, mapped once, and hands them to the base binding.
    private CopyValueBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The views are passed in the order the base constructor expects, which differs from the
        // slot order: icon slot 3 first, then title slot 1, then value slot 2.
        super(bindingComponent, view, (ImageView) bindings[3], (V9TextView) bindings[1], (V9TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings for later instead of running it right away.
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
        // Reports success for every variable id, although the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }
}
