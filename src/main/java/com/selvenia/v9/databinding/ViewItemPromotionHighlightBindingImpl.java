/*
 * Binds the highlighted promotion card. The VIP level sets the gem icon, the detail bean fills the
 * image, texts and end-time layout, and a click on the inner layout is forwarded to the handler.
 * Each setter stores its value, raises one bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and updates only the view groups
 * whose mask matches. The click path reads the fields at click time, so changing the handler or
 * the summary bean needs no view update.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

public class ViewItemPromotionHighlightBindingImpl extends ViewItemPromotionHighlightBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These seven views carry no binding tag, so they are located by id into slots 10 to 16;
        // slots 0 to 9 come from binding tags in the layout.
        sViewsWithIds.put(R.id.layUp, 10);
        sViewsWithIds.put(R.id.layDown, 11);
        sViewsWithIds.put(R.id.txtEnd, 12);
        sViewsWithIds.put(R.id.icClock, 13);
        sViewsWithIds.put(R.id.txtCountDown, 14);
        sViewsWithIds.put(R.id.viewLine, 15);
        sViewsWithIds.put(R.id.txtBonusTitle, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public ViewItemPromotionHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: tagged views take slots 0 to 9 and id-only views take slots 10 to
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewItemPromotionHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order; for
        // example, icClock is slot 13 and imgGem is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (com.selvenia.v9.widget.OvalImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            );
        // Clears the binding tag on each tagged view now held in a field, and setRootTag then ties
        // the root view to this binding.
        this.imgGem.setTag(null);
        this.imgUp.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.txtBonus.setTag(null);
        this.txtMax.setTag(null);
        this.txtMoney.setTag(null);
        this.txtPromoteTitle.setTag(null);
        this.txtRollover.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind. mCallback27, which is built just before this call, routes
        // clicks to _internalCallbackOnClick with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 has no variable of its own. It is part of masks 0x14 and 0x18, and on
                // its own it gates the click listener, so a full refresh rebinds everything.
                mDirtyFlags = 0x10L;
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
        // Ids 31, 1, 89 and 2 map to the handler, summary bean, VIP level and detail bean. Unknown
        // ids return false, and a value of the wrong type throws ClassCastException.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (1 == variableId) {
            setPromotionBean((com.selvenia.v9.bean.PromotionBean) variable);
        }
        else if (89 == variableId) {
            setVipLevel((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setPromotionDetailBean((com.selvenia.v9.bean.PromotionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises bit 0x1, which no mask in executeBindings tests, so the requested rebind changes no
     * view. The new handler takes effect on the next click, because the callback reads mHandler at
     * that moment.
     */
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is not tested in executeBindings either; this bean only travels as an argument to
     * gotoPromotionDetail.
     */
    public void setPromotionBean(@Nullable com.selvenia.v9.bean.PromotionBean PromotionBean) {
        this.mPromotionBean = PromotionBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Setting the VIP level raises 0x4. Since 0x4 & 0x14 is nonzero, the gem icon is rebound, but
     * 0x4 & 0x18 is zero, so the detail views are left alone.
     */
    public void setVipLevel(@Nullable java.lang.Integer VipLevel) {
        this.mVipLevel = VipLevel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls within mask 0x18, so a new detail bean rebinds the image, texts and end-time
     * layout but not the gem icon.
     */
    public void setPromotionDetailBean(@Nullable com.selvenia.v9.bean.PromotionDetailBean PromotionDetailBean) {
        this.mPromotionDetailBean = PromotionDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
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
            // Taking the snapshot and clearing it under one lock keeps any bit a setter raises
            // after this point for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        // promotionBean
        com.selvenia.v9.bean.PromotionBean promotionBean = mPromotionBean;
        // vipLevel
        java.lang.Integer vipLevel = mVipLevel;
        // promotionDetailBean
        com.selvenia.v9.bean.PromotionDetailBean promotionDetailBean = mPromotionDetailBean;
        java.lang.String promotionDetailBeanEachPromotionName = null;
        int vipLevelJavaLangObjectNullInt0 = 0;
        java.lang.String promotionDetailBeanBonus = null;

        // Mask 0x14 combines VIP bit 0x4 with full-refresh bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
                // read safeUnbox(vipLevel)
                vipLevelJavaLangObjectNullInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vipLevel);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null detail bean, the title and bonus stay null, but the null bean itself
                // is still passed to each BindingUtil helper below.
                if (promotionDetailBean != null) {
                    // read promotionDetailBean.eachPromotionName
                    promotionDetailBeanEachPromotionName = promotionDetailBean.getEachPromotionName();
                    // read promotionDetailBean.bonus
                    promotionDetailBeanBonus = promotionDetailBean.getBonus();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.selvenia.v9.tool.BindingUtil.setVipLevelIcon(this.imgGem, vipLevelJavaLangObjectNullInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // These helpers receive the whole detail bean rather than a single field, and they
            // receive null when no bean is set.
            com.selvenia.v9.tool.BindingUtil.loadHighLightPromotionImage(this.imgUp, promotionDetailBean);
            com.selvenia.v9.tool.BindingUtil.setEndInTime(this.mboundView7, promotionDetailBean);
            com.selvenia.v9.tool.BindingUtil.setHighLightBonus(this.txtBonus, promotionDetailBeanBonus);
            com.selvenia.v9.tool.BindingUtil.setBonusTitle(this.txtMax, promotionDetailBean);
            com.selvenia.v9.tool.BindingUtil.setHighLightMaxBonus(this.txtMoney, promotionDetailBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromoteTitle, promotionDetailBeanEachPromotionName);
            com.selvenia.v9.tool.BindingUtil.setRolloverTime(this.txtRollover, promotionDetailBean);
        }
        // The listener is attached only on a full refresh, because it reads the handler and beans
        // at click time and does not need rebinding when they change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        // promotionBean
        com.selvenia.v9.bean.PromotionBean promotionBean = mPromotionBean;
        // promotionDetailBean
        com.selvenia.v9.bean.PromotionDetailBean promotionDetailBean = mPromotionDetailBean;
        // handler != null
        boolean handlerJavaLangObjectNull = (handler) != (null);
        // If no handler is set, the click does nothing. Either bean may still be null when it is
        // passed on.
        if (handlerJavaLangObjectNull) {

            // Forwards the clicked view together with the current summary bean and detail bean.
            handler.gotoPromotionDetail(callbackArg_0, promotionBean, promotionDetailBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): promotionBean
        flag 2 (0x4L): vipLevel
        flag 3 (0x8L): promotionDetailBean
        flag 4 (0x10L): null
    flag mapping end*/
}
