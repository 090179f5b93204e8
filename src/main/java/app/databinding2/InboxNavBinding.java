/*
 * Binds an inbox navigation layout to fixed view references. The id table puts five views into
 * slots 1 to 5 of a 6-slot array, and the constructor passes three of them to the superclass and
 * clears the root's tag. One dirty bit tracks the binding, and with no observed fields a rebind
 * only clears it.
 */
package app.databinding2;

import android.view.View;

public final class InboxNavBinding extends InboxNavBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root ConstraintLayout, so the id slots start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvenia.v9.R.id.ivInbox, 1);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvInbox, 2);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvInboxCount, 3);
        sViewsWithIds.put(com.selvenia.v9.R.id.llNavigation, 4);
        sViewsWithIds.put(com.selvenia.v9.R.id.tvCount, 5);
    }

    public InboxNavBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private InboxNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 4, 5 and 3 in that order. The order must match its
        // constructor parameters, not the slot numbers.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.v9.app.common.view.V9TextView) bindings[5]
            , (com.v9.app.common.view.V9TextView) bindings[3]
            );
        // views without a field only get their type checked
        android.widget.ImageView inboxIcon = (android.widget.ImageView) bindings[1];
        com.v9.app.common.view.V9TextView inboxText = (com.v9.app.common.view.V9TextView) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 replaces the all-ones starting value when the constructor
                // calls this.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
