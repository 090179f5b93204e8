/*
 * Binds the normal promotion item, where the oval image, name text, max-bonus text and end-in text
 * all come from one detail bean. setPromotionDetail stores the bean, raises bit 0x2 under a lock
 * and requests a rebind. executeBindings takes a snapshot of the flags, clears them, and when the
 * bean bit or the full-refresh bit is set, pushes the bean into all four views. The handler is
 * only stored.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemPromotionNormalBindingImpl extends ViewItemPromotionNormalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views; every bound view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewItemPromotionNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at 0, the image at 1, and the three TextViews at 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemPromotionNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvenia.v9.widget.OvalImageView) bindings[1]
            );
        // Clears the binding tag on each view once it is held in a field, and setRootTag then ties
        // the root view to this binding.
        this.imgPromotion.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit with no variable. It is part of mask 0x6, so the
                // first pass binds all four views.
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
        // Id 31 selects the handler and id 70 the detail bean. Other ids return false, and a value
        // of the wrong type throws ClassCastException.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (70 == variableId) {
            setPromotionDetail((com.selvenia.v9.bean.PromotionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises no dirty bit and requests no rebind, so executeBindings never sees a handler change.
     */
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
    }
    public void setPromotionDetail(@Nullable com.selvenia.v9.bean.PromotionDetailBean PromotionDetail) {
        this.mPromotionDetail = PromotionDetail;
        synchronized(this) {
            // The flags become 0x2, and 0x2 & 0x6 is nonzero, so the next pass rebinds all four
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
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
            // Clearing the flags under the lock keeps any bit set after the snapshot for the
            // following pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // promotionDetail
        com.selvenia.v9.bean.PromotionDetailBean promotionDetail = mPromotionDetail;
        java.lang.String promotionDetailEachPromotionName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves the name null, and the helpers below still receive that null
                // bean.
                if (promotionDetail != null) {
                    // read promotionDetail.eachPromotionName
                    promotionDetailEachPromotionName = promotionDetail.getEachPromotionName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // loadPromotionImage, setMaxBonus and setEndIn each take the whole bean rather than a
            // single field.
            com.selvenia.v9.tool.BindingUtil.loadPromotionImage(this.imgPromotion, promotionDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, promotionDetailEachPromotionName);
            com.selvenia.v9.tool.BindingUtil.setMaxBonus(this.mboundView3, promotionDetail);
            com.selvenia.v9.tool.BindingUtil.setEndIn(this.mboundView4, promotionDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): promotionDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
