/*
 * Binds a section title and an add-account text inside a root ConstraintLayout, and it has no data
 * variables. The public constructor maps three slots once and passes both text views to the
 * TwoTextViewBinding base through the private constructor. After that, dirtyFlags is the only
 * state: invalidateAll sets it to 1, hasPendingBindings checks it, and executeBindings resets it
 * to 0 without touching either text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class SectionTitleBinding extends TwoTextViewBinding {
    public static final SparseIntArray viewIds;
    /**
     * Starts with all bits set, so the binding reports pending bindings until its first execution.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvSectionTitle, 1);
        viewIds.put(R.id.tvAddNewAccount, 2);
    }

    public SectionTitleBinding(View view, DataBindingComponent bindingComponent) {
        // Three slots: the root at 0, the section title at 1 and the add-account text at 2.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 3, (IncludedLayouts) null, viewIds));
    }

    // Receives the layout's views, mapped once, and hands them to the base binding.
    private SectionTitleBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The add-account text in slot 2 is passed before the title in slot 1, matching the order
        // of the base constructor's parameters.
        super(bindingComponent, view, (V9TextView) bindings[2], (V9TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a rebind instead of running executeBindings at once.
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
        // Accepts any variable id, but the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }
}
