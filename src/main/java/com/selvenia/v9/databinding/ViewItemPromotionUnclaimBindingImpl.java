/*
 * Binds one unclaimed-promotion item: the constructor maps four views, three found by tag and
 * btnNext found by its id, and stores them in the base fields or its own. Setting the promotion
 * bean raises dirty bit 0x2 and requests a rebind. executeBindings later takes the bits under the
 * lock and writes the promotion name and the max bonus text. btnNext and the handler are only kept
 * as references and receive no values from this class.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public class ViewItemPromotionUnclaimBindingImpl extends ViewItemPromotionUnclaimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnNext has an id but no binding tag, so this table tells mapBindings to place it at
        // slot 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnNext, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout layoutRoot;
    @NonNull
    private final android.widget.TextView txtPromotionName;

    /**
     * Bit 0x2 marks a new bean and 0x4 a full invalidate; the initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewItemPromotionUnclaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 the name text, 2 the max bonus text and 3 the button
        // taken through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemPromotionUnclaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.txtPromotionName = (android.widget.TextView) bindings[1];
        this.txtPromotionName.setTag(null);
        // btnNext is left alone here because it was found by id, not by a binding tag.
        this.txtMaxBonus.setTag(null);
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
        // The ids mirror the one each setter passes to notifyPropertyChanged. Any other id leaves
        // state alone and returns false, so the caller can tell that the variable does not belong
        // to this layout.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (2 == variableId) {
            setPromotionDetailBean((com.selvenia.v9.bean.PromotionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
    }
    public void setPromotionDetailBean(@Nullable com.selvenia.v9.bean.PromotionDetailBean PromotionDetailBean) {
        this.mPromotionDetailBean = PromotionDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a bean set while binding runs raises its
        // bit again and is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvenia.v9.bean.PromotionDetailBean promotionDetailBean = mPromotionDetailBean;
        java.lang.String txtPromotionNameAndroidStringPromotionDetailBeanEachPromotionName = null;

        // Example: a fresh binding holds 0x4, and 0x4 & 0x6 is nonzero, so the first pass writes
        // the name even if the bean is still null, leaving the text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (promotionDetailBean != null) {
                    // read com.selvenia.v9.bean.PromotionDetailBean.eachPromotionName
                    txtPromotionNameAndroidStringPromotionDetailBeanEachPromotionName = promotionDetailBean.getEachPromotionName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPromotionName, txtPromotionNameAndroidStringPromotionDetailBeanEachPromotionName);
            com.selvenia.v9.tool.BindingUtil.setMaxBonus(this.txtMaxBonus, promotionDetailBean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
