/*
 * Shows a promotion image and name taken from a PromotionDetailBean, and forwards a tap on the
 * root layout to EventHandlers.gotoPromotionDetail together with the current promotion and detail.
 * The three setters set bits 0x1, 0x2 and 0x4 and request a rebind. executeBindings takes and
 * clears the bits, then redraws only the parts that depend on the changed ones. The invalidateAll
 * call in the constructor sets bit 0x8, which attaches the click listener and forces the first
 * draw.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemLobbyHighlightPromotionBindingImpl extends ViewItemLobbyHighlightPromotionBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist, so the bindings array has 3 slots: the root at 0, the image at 1
        // and the name text at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemLobbyHighlightPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemLobbyHighlightPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives bindings[1] as imgHighlight. The root and the text stay private to
        // this class.
        super(bindingComponent, root, 0
            , (com.selvenia.v9.widget.OvalImageView) bindings[1]
            );
        this.imgHighlight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0xa mask includes 0x8, so the first pass loads the image and text as well as
                // attaching the listener.
                mDirtyFlags = 0x8L;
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
        // 31, 70 and 68 are the variable ids for handler, promotionDetail and promotion. Any other
        // id returns false.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (70 == variableId) {
            setPromotionDetail((com.selvenia.v9.bean.PromotionDetailBean) variable);
        }
        else if (68 == variableId) {
            setPromotion((com.selvenia.v9.bean.PromotionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPromotionDetail(@Nullable com.selvenia.v9.bean.PromotionDetailBean PromotionDetail) {
        this.mPromotionDetail = PromotionDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setPromotion(@Nullable com.selvenia.v9.bean.PromotionBean Promotion) {
        this.mPromotion = Promotion;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, because the promotion is used only when
            // the root is tapped, and it is read fresh from mPromotion at that point.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        java.lang.String eachPromotionName = null;
        com.selvenia.v9.bean.PromotionDetailBean promotionDetail = mPromotionDetail;
        com.selvenia.v9.bean.PromotionBean promotion = mPromotion;



        // 0xa is the detail bit 0x2 plus the setup bit 0x8. Changes to the handler or the
        // promotion alone redraw nothing.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null detail leaves the name null, so the text is cleared, and
                // loadPromotionImage still receives null.
                if (promotionDetail != null) {
                    // read promotionDetail.eachPromotionName
                    eachPromotionName = promotionDetail.getEachPromotionName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.selvenia.v9.tool.BindingUtil.loadPromotionImage(this.imgHighlight, promotionDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, eachPromotionName);
        }
        // The click listener is attached only on a pass that carries the setup bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        // promotion
        com.selvenia.v9.bean.PromotionBean promotion = mPromotion;
        // promotionDetail
        com.selvenia.v9.bean.PromotionDetailBean promotionDetail = mPromotionDetail;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;




        // With a null handler, the tap is ignored. Otherwise promotion and detail are passed even
        // when they are null.
        handlerJavaLangObjectNull1 = (handler) != (null);
        if (handlerJavaLangObjectNull1) {


            handler.gotoPromotionDetail(callbackArg_0, promotion, promotionDetail);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): promotionDetail
        flag 2 (0x4L): promotion
        flag 3 (0x8L): null
    flag mapping end*/
}
