/*
 * Holds typed references to the views of one inflated layout. The static table tells mapBindings
 * which array slot each view id fills, and the private constructor casts chosen slots and passes
 * them to ComposeTicketBase. With no variables or observed fields, the other methods only track
 * one dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public final class ComposeTicketBinding extends ComposeTicketBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivSend, 4);
        sViewsWithIds.put(R.id.ivAttach, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.clCategory, 7);
        sViewsWithIds.put(R.id.etCategory, 8);
        sViewsWithIds.put(R.id.categoryPickerView, 9);
        sViewsWithIds.put(R.id.clSubjectCompose, 10);
        sViewsWithIds.put(R.id.etSubject, 11);
        sViewsWithIds.put(R.id.tilInput, 12);
        sViewsWithIds.put(R.id.rvUpload, 13);
        sViewsWithIds.put(R.id.etMessage, 14);
    }

    public ComposeTicketBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 15 slots: the root at index 0 plus the 14 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ComposeTicketBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are chosen through the table, e.g. bindings[9] is categoryPickerView. A view of
        // another type at that id makes the cast throw ClassCastException. Slots 1, 3, 7 and 10
        // are mapped but not passed on.
        super(bindingComponent, root
            , (com.v9.app.common.view.v9picker.V9PickerView) bindings[9]
            , (com.v9.app.common.view.V9InputView) bindings[8]
            , (com.v9.app.common.view.V9InputView) bindings[14]
            , (com.v9.app.common.view.V9InputView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers ran once super returned, so mDirtyFlags is all ones here. This call
        // narrows it to 0x1 and schedules the first executeBindings.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable ids are handled: every call returns true, ignores the value and marks
        // nothing dirty.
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
            // There are no expressions to evaluate, so a pass only resets the flags to 0, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
