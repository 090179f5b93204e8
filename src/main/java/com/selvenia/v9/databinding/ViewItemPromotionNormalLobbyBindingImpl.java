/*
 * Binds one promotion item in the lobby list: the constructor collects five views from the
 * inflated layout. Setting a PromotionDetailBean through setPromotionDetail or setVariable raises
 * a dirty bit and asks for a rebind. When the rebind runs, executeBindings takes and clears the
 * dirty bits under the object lock. It then pushes the promotion image, name, max bonus and end
 * time into the views through BindingUtil and TextViewBindingAdapter. The handler variable is only
 * stored and plays no part in any view update here.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewItemPromotionNormalLobbyBindingImpl extends ViewItemPromotionNormalLobbyBinding  {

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
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.TextView txtPromotionName;
    @NonNull
    private final android.widget.TextView txtMaxBonus;
    @NonNull
    private final android.widget.TextView txtEndIn;

    /**
     * Dirty bits: 0x2 marks a new promotion detail and 0x4 marks a full invalidate; the starting
     * -1 is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewItemPromotionNormalLobbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the tagged views of root: 0 the root layout, 1
        // the image, 2 the name, 3 the max bonus and 4 the end time. There are no include or
        // id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemPromotionNormalLobbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvenia.v9.widget.OvalImageView) bindings[1]
            );
        // Each view's binding tag is cleared once the view has been taken, and setRootTag then
        // links root to this binding.
        this.imgPromotion.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.txtPromotionName = (android.widget.TextView) bindings[2];
        this.txtPromotionName.setTag(null);
        this.txtMaxBonus = (android.widget.TextView) bindings[3];
        this.txtMaxBonus.setTag(null);
        this.txtEndIn = (android.widget.TextView) bindings[4];
        this.txtEndIn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids are matched against the same numbers this class passes to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException at the cast, and an unknown id returns
        // false without touching any state.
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
     * Only stores the handler: no dirty bit is set and no rebind is asked for, so changing it
     * alone never refreshes the views.
     */
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
    }
    public void setPromotionDetail(@Nullable com.selvenia.v9.bean.PromotionDetailBean PromotionDetail) {
        this.mPromotionDetail = PromotionDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step, so a setter running during the binding
        // sets its bit again and schedules a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtPromotionNameAndroidStringPromotionDetailEachPromotionName = null;
        com.selvenia.v9.bean.PromotionDetailBean promotionDetail = mPromotionDetail;
        // Mask 0x6 takes either the detail bit or the full-invalidate bit. For example, after
        // setPromotionDetail the flags are 0x2, and 0x2 & 0x6 = 0x2, so every view is rebound.
        // With a null detail the name is set to null, while the BindingUtil calls still receive
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (promotionDetail != null) {
                    // read com.selvenia.v9.bean.PromotionDetailBean.eachPromotionName
                    txtPromotionNameAndroidStringPromotionDetailEachPromotionName = promotionDetail.getEachPromotionName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.selvenia.v9.tool.BindingUtil.loadPromotionImage(this.imgPromotion, promotionDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromotionName, txtPromotionNameAndroidStringPromotionDetailEachPromotionName);
            com.selvenia.v9.tool.BindingUtil.setMaxBonus(this.txtMaxBonus, promotionDetail);
            com.selvenia.v9.tool.BindingUtil.setEndIn(this.txtEndIn, promotionDetail);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
