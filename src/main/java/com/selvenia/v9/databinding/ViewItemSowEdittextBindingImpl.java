/*
 * Binds a free-text item: the constructor maps a LinearLayout root and the EditText. setSOWItem
 * stores the item, raises dirty bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock. If the item bit or the full-invalidate bit 0x2 is set, it puts the
 * item's text into the EditText hint. The user's typed text is never written by this binding.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewItemSowEdittextBindingImpl extends ViewItemSowEdittextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;

    private long mDirtyFlags = -1L;

    public ViewItemSowEdittextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the LinearLayout root and 1 the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewItemSowEdittextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.inputOther.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; with 0x1 for the item, mask 0x3 in
                // executeBindings catches either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled; any other id returns false without changing state, and a wrong
        // value type fails at the cast.
        if (3 == variableId) {
            setSOWItem((com.selvenia.v9.bean.SWOItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSOWItem(@Nullable com.selvenia.v9.bean.SWOItemBean SOWItem) {
        this.mSOWItem = SOWItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cSOWItemText = null;
        com.selvenia.v9.bean.SWOItemBean SOWItem = mSOWItem;

        // Example: a fresh binding starts its first pass with 0x2, and 0x2 & 0x3 = 0x2, so the
        // hint is set, to null if no item has been given yet.
        if ((dirtyFlags & 0x3L) != 0) {



                if (SOWItem != null) {
                    // read SOWItem.text
                    cSOWItemText = SOWItem.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text goes to the hint, not the content, so what the user typed stays in place
            // when the item changes.
            this.inputOther.setHint(cSOWItemText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
