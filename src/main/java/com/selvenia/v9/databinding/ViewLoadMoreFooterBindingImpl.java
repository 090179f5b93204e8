/*
 * Shows or hides the footer's loading layout from a single boolean. setIsLoading stores the flag,
 * raises dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock and, when the flag bit or the full-invalidate bit 0x2 is present, maps the flag to a
 * visibility value on layLoading. The constructor ends with invalidateAll, so the first pass
 * always applies the current flag.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewLoadMoreFooterBindingImpl extends ViewLoadMoreFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * 0x1 marks a new isLoading value and 0x2 a full invalidate; the starting -1 is replaced in
     * the constructor by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewLoadMoreFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: slot 0 is the loading layout, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLoadMoreFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (42 == variableId) {
            // The value must be a non-null Boolean, since it is unboxed for setIsLoading; a null
            // reference throws NullPointerException.
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a flag change during binding
        // raises its bit again for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = mIsLoading;
        boolean visibilityIsLoadingViewVISIBLEViewGONE = false;
        int layLoadingAndroidVisibilityIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                visibilityIsLoadingViewVISIBLEViewGONE = isLoading;
            if((dirtyFlags & 0x3L) != 0) {
                if(visibilityIsLoadingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // visible (0) while loading, gone (8) otherwise
                layLoadingAndroidVisibilityIsLoadingViewVISIBLEViewGONE = (visibilityIsLoadingViewVISIBLEViewGONE) ? (0) : (8);
        }
        // Example: on the first pass the flags are 0x2 and mIsLoading is still false, so 0x2 & 0x3
        // is nonzero and layLoading gets 8, hiding it. A later setIsLoading(true) leads to a pass
        // that sets 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layLoading.setVisibility(layLoadingAndroidVisibilityIsLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
