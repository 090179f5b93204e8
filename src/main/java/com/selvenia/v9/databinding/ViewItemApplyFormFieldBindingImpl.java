/*
 * Concrete binding for one apply-form field row: the bean's claim-form display name is written
 * into txtName, while txtValue is located but never written here. setFiledBean marks bit 0x1 and
 * schedules a rebind, and invalidateAll marks 0x2. executeBindings copies and clears the flags
 * under the lock, then updates txtName when either bit is set.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public class ViewItemApplyFormFieldBindingImpl extends ViewItemApplyFormFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txtValue is located by id into slot 2; mapBindings fills the root (0) and txtName (1)
        // from the layout's tags.
        sViewsWithIds.put(R.id.txtValue, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ViewItemApplyFormFieldBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemApplyFormFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // txtName was found by tag; its tag is cleared once mapBindings has used it.
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the refresh bit 0x2, which the 0x3 mask in
                // executeBindings includes.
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
        // Id 27 is also the id setFiledBean reports to notifyPropertyChanged; any other id returns
        // false.
        if (27 == variableId) {
            setFiledBean((com.selvenia.v9.bean.ApplyFormFieldBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * After the first pass, calling this leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so the
     * next pass rewrites txtName from the new bean.
     */
    public void setFiledBean(@Nullable com.selvenia.v9.bean.ApplyFormFieldBean FiledBean) {
        this.mFiledBean = FiledBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means a set made during this pass schedules a new pass
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvenia.v9.bean.ApplyFormFieldBean filedBean = mFiledBean;
        java.lang.String filedBeanAttributeClaimFormDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null and txtName is given null text.
                if (filedBean != null) {
                    // read filedBean.attributeClaimFormDisplayName
                    filedBeanAttributeClaimFormDisplayName = filedBean.getAttributeClaimFormDisplayName();
                }
        }
        // Uses the same mask as the read, so txtName is written exactly when the name was just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, filedBeanAttributeClaimFormDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filedBean
        flag 1 (0x2L): null
    flag mapping end*/
}
