/*
 * Binds one promotion-category row, whose root LinearLayout holds a TextView that shows the bean's
 * category title. Each setter stores its value, and setPromotionBean also raises a bit in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later takes a snapshot of those
 * bits, clears them, and writes the title only when the bean bit or the full-refresh bit is set.
 * The handler is stored, but executeBindings never reads it.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

public class ViewItemPromotionCategoryBindingImpl extends ViewItemPromotionCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.layCategory carries no binding tag, so it is found by its id and placed in slot 2
        // of the bindings array, which the constructor passes to the base class.
        sViewsWithIds.put(R.id.layCategory, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewItemPromotionCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array: slot 0 holds the root
        // LinearLayout, slot 1 the title TextView, and slot 2 the layCategory view from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemPromotionCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field, and setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable and marks a full refresh. It is part of mask 0x5,
                // so the title is rebound even when no bean has been set.
                mDirtyFlags = 0x4L;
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
        // Variable ids 69 and 31 select the promotion bean and the handler. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (69 == variableId) {
            setPromotionBean((com.selvenia.v9.bean.PromotionBean) variable);
        }
        else if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromotionBean(@Nullable com.selvenia.v9.bean.PromotionBean PromotionBean) {
        this.mPromotionBean = PromotionBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    /**
     * Stores the handler without raising a dirty bit or requesting a rebind, so a handler change
     * alone never triggers executeBindings.
     */
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the same lock keeps any bit a setter raises
            // after this point for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String promotionBeanPromotionCategoryTitle = null;
        com.selvenia.v9.bean.PromotionBean promotionBean = mPromotionBean;

        // Mask 0x5 combines bean bit 0x1 with full-refresh bit 0x4. After setPromotionBean alone
        // the flags are 0x1, and 0x1 & 0x5 is nonzero, so the title is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the title null, and that null is then written to the
                // TextView.
                if (promotionBean != null) {
                    // read promotionBean.promotionCategoryTitle
                    promotionBeanPromotionCategoryTitle = promotionBean.getPromotionCategoryTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, promotionBeanPromotionCategoryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promotionBean
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
