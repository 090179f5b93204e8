/*
 * Drives the level card. setHandler and setVipInfoBean store their values, set dirty bits 0x1 and
 * 0x2, notify ids 31 and 6, and request a rebind; invalidateAll sets 0x4. executeBindings copies
 * and clears the flags under the lock, then pushes the bean's level name, amount and level into
 * the text views and the gem. The gem's click listener is attached only on a 0x4 pass and routes
 * to _internalCallbackOnClick, which reads the current handler and bean on each click. A handler
 * change alone never redraws views, because neither bind mask includes bit 0x1.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.generated.callback.OnClickListener;

public class ViewItemLevelCardBindingImpl extends ViewItemLevelCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Five views without expressions are found by id into slots 5 to 9; slots 0 to 4 hold the
        // root and the views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layUp, 5);
        sViewsWithIds.put(R.id.bgUp, 6);
        sViewsWithIds.put(R.id.layDown, 7);
        sViewsWithIds.put(R.id.bgDown, 8);
        sViewsWithIds.put(R.id.txtAmount, 9);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ViewItemLevelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: indexes 0 to 9, as filled by the bound views and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewItemLevelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: animGem 1, bgDown
        // 8, bgUp 6, layDown 7, layUp 5, txtAmount 9, txtLevel 2.
        super(bindingComponent, root, 0
                , (com.selvenia.v9.widget.GemAnimation) bindings[1]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
        );
        this.animGem.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtLevel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x1 or 0x2 without loss, because 0x4 lies in
                // both masks executeBindings tests.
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
        // Id 31 routes to setHandler and id 6 to setVipInfoBean; other ids return false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (6 == variableId) {
            setVipInfoBean((com.selvenia.v9.bean.VipInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new handler matters only when the gem
            // is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setVipInfoBean(@Nullable com.selvenia.v9.bean.VipInfoBean VipInfoBean) {
        this.mVipInfoBean = VipInfoBean;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass rereads the bean and redraws all four
            // bound views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        com.selvenia.v9.bean.VipInfoBean vipInfoBean = mVipInfoBean;
        java.lang.String vipInfoBeanVipAmount = null;
        java.lang.String vipInfoBeanVipLevelName = null;

        // After setVipInfoBean alone, dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so the getters run,
        // while 0x2 & 0x4 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves both strings null, and they are still pushed to the text
                // views; the gem and txtLevel adapters receive the bean itself, null or not.
                if (vipInfoBean != null) {
                    // read vipInfoBean.vipAmount
                    vipInfoBeanVipAmount = vipInfoBean.getVipAmount();
                    // read vipInfoBean.vipLevelName
                    vipInfoBeanVipLevelName = vipInfoBean.getVipLevelName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs on the full pass that the constructor's invalidateAll guarantees, so the
            // listener is in place from the first bind.
            this.animGem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.selvenia.v9.tool.BindingUtil.setVipLevelInfo(this.animGem, vipInfoBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vipInfoBeanVipLevelName);
            com.selvenia.v9.tool.BindingUtil.setLevelAmount(this.mboundView4, vipInfoBeanVipAmount);
            com.selvenia.v9.tool.BindingUtil.setVipLevel(this.txtLevel, vipInfoBean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding creates one callback. Handler and bean are
        // read now rather than cached at bind time, so the latest setter values apply even before
        // a rebind.
        com.selvenia.v9.bean.VipInfoBean vipInfoBean = mVipInfoBean;
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // vipInfoBean != null
        boolean vipInfoBeanJavaLangObjectNull = false;



        // A click with no handler or with no bean does nothing; the bean is only checked once the
        // handler is present.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            vipInfoBeanJavaLangObjectNull = (vipInfoBean) != (null);
            if (vipInfoBeanJavaLangObjectNull) {




                handler.gotoVipOrPrpfile(callbackArg_0, vipInfoBean.getVipLevel(), false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
