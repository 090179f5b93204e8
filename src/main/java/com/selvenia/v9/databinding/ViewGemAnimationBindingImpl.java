/*
 * Concrete binding for the gem animation layout: it locates the root and imgLevel and tracks a
 * dirty bitmask, yet no view depends on any variable. setVipLevelInfo only stores its value, and
 * executeBindings only resets the flags. Every rebind, including the one invalidateAll schedules
 * during construction, therefore leaves the screen as inflated.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public class ViewGemAnimationBindingImpl extends ViewGemAnimationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgLevel is found by id and placed in slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.imgLevel, 1);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ViewGemAnimationBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Two slots: the root at 0 and imgLevel at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewGemAnimationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; setting it makes hasPendingBindings true until
                // executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 90 is accepted; any other id returns false and leaves the binding unchanged.
        if (90 == variableId) {
            setVipLevelInfo((com.selvenia.v9.bean.VipInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipLevelInfo(@Nullable com.selvenia.v9.bean.VipInfoBean VipLevelInfo) {
        // No dirty bit or rebind follows, and executeBindings never reads the value.
        this.mVipLevelInfo = VipLevelInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every pending bit without reading a variable or writing a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipLevelInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
