/*
 * Binds the floating menu layout, which has no variables or observed fields, so the binding does
 * nothing beyond looking up views. mapBindings fills five slots: the root LinearLayout in slot 0
 * and the four menu items, found by id, in slots 1 to 4. The dirty mask still follows the usual
 * pattern, so hasPendingBindings reports a pending pass until executeBindings clears it.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public class ViewFloatingMenuBindingImpl extends ViewFloatingMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layIcon1, 1);
        sViewsWithIds.put(R.id.layIcon2, 2);
        sViewsWithIds.put(R.id.layIcon3, 3);
        sViewsWithIds.put(R.id.layIcon4, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFloatingMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewFloatingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvenia.v9.widget.FloatingMenuItemView) bindings[1]
            , (com.selvenia.v9.widget.FloatingMenuItemView) bindings[2]
            , (com.selvenia.v9.widget.FloatingMenuItemView) bindings[3]
            , (com.selvenia.v9.widget.FloatingMenuItemView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here, and it marks a full invalidation.
                mDirtyFlags = 0x1L;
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
        // Reports true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is the whole effect, since no view depends on a variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
