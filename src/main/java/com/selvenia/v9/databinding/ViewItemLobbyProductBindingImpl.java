/*
 * Shows a product tile's image and name, shows or hides a maintenance overlay from
 * ProductBean.isMaintenance, and forwards a tap on the root to EventHandlers.launchProduct with
 * the view model, the tapped view, the product and the floating flag. The four setters set bits
 * 0x1, 0x2, 0x4 and 0x8 and request a rebind. In executeBindings, only the product bit 0x8 and the
 * setup bit 0x10 change any views. The handler, the view model and the floating flag are read when
 * the tile is tapped.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

public class ViewItemLobbyProductBindingImpl extends ViewItemLobbyProductBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layIcon and imgMaintenance have ids but no binding expressions. They take slots 4 and 5,
        // after the bound views in slots 0 to 3, for 6 slots in all.
        sViewsWithIds.put(R.id.layIcon, 4);
        sViewsWithIds.put(R.id.imgMaintenance, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemLobbyProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemLobbyProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's fields: imgMaintenance is bindings[5], layIcon is 4,
        // layMaintenance is 2 and txtName is 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.layMaintenance.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is the setup bit. It is part of the 0x18 mask, so the first pass also
                // draws the product views.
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
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (39 == variableId) {
            // The cast unboxes the value. A null throws NullPointerException, and a value that is
            // not a Boolean throws ClassCastException.
            setIsFloating((boolean) variable);
        }
        else if (36 == variableId) {
            setHomeInfoVM((com.selvenia.v9.viewmodel.HomeInfoVM) variable);
        }
        else if (67 == variableId) {
            setProductBean((com.selvenia.v9.bean.ProductBean) variable);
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
    public void setIsFloating(boolean IsFloating) {
        this.mIsFloating = IsFloating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setHomeInfoVM(@Nullable com.selvenia.v9.viewmodel.HomeInfoVM HomeInfoVM) {
        this.mHomeInfoVM = HomeInfoVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setProductBean(@Nullable com.selvenia.v9.bean.ProductBean ProductBean) {
        this.mProductBean = ProductBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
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
        boolean isFloating = mIsFloating;
        com.selvenia.v9.viewmodel.HomeInfoVM homeInfoVM = mHomeInfoVM;
        com.selvenia.v9.bean.ProductBean productBean = mProductBean;
        boolean productBeanMaintenance = false;
        int layMaintenanceVISIBLEGONE = 0;




        // 0x18 is the product bit 0x8 plus the setup bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {



                // A null product leaves maintenance false, so the overlay is hidden.
                if (productBean != null) {
                    // read productBean.maintenance
                    productBeanMaintenance = productBean.isMaintenance();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(productBeanMaintenance) {
                            // Records the branch as 0x40 (maintenance) or 0x20 on the local copy
                            // only. Nothing later in this method reads those bits.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read productBean.maintenance ? View.VISIBLE : View.GONE
                layMaintenanceVISIBLEGONE = ((productBeanMaintenance) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layMaintenance.setVisibility(layMaintenanceVISIBLEGONE);
            com.selvenia.v9.tool.BindingUtil.setImgProduct(this.mboundView1, productBean);
            com.selvenia.v9.tool.BindingUtil.setGameName(this.txtName, productBean);
        }
        // The click listener is attached only on a pass that carries the setup bit.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        // isFloating
        boolean isFloating = mIsFloating;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // homeInfoVM
        com.selvenia.v9.viewmodel.HomeInfoVM homeInfoVM = mHomeInfoVM;
        // productBean
        com.selvenia.v9.bean.ProductBean productBean = mProductBean;




        // With a null handler, the tap is ignored. Otherwise the view model and product are passed
        // even when they are null, along with the current floating flag.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.launchProduct(homeInfoVM, callbackArg_0, productBean, isFloating);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): isFloating
        flag 2 (0x4L): homeInfoVM
        flag 3 (0x8L): productBean
        flag 4 (0x10L): null
    flag mapping end*/
}
