/*
 * Binds a selector item whose single radio button is both the mapped view and the only target.
 * Setting the SWOItemBean raises dirty bit 0x1 and asks for a rebind. executeBindings takes and
 * clears the bits under the lock. When either the item bit or the full-invalidate bit 0x2 is
 * present, it copies the item's text into the radio button label.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewItemSowCheckSelectorBindingImpl extends ViewItemSowCheckSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ViewItemSowCheckSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot bindings array: slot 0 holds the radio button itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewItemSowCheckSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0]
            );
        this.checkbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidate uses 0x2, one bit above the only variable bit 0x1, so mask 0x3
                // in executeBindings covers both.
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
        // Only id 3 is accepted, the one the setter reports through notifyPropertyChanged. Another
        // id returns false, and a value that is not an SWOItemBean fails at the cast.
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
        // Taking and zeroing the flags under the lock lets an item set during binding raise its
        // bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cSOWItemText = null;
        com.selvenia.v9.bean.SWOItemBean SOWItem = mSOWItem;

        // Example: after setSOWItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the label is
        // rebound; a null item sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (SOWItem != null) {
                    // read SOWItem.text
                    cSOWItemText = SOWItem.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, cSOWItemText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
