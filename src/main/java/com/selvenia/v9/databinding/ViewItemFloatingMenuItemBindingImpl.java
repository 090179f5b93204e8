/*
 * Binds a FloatingMenuBean to a menu row made of a root layout, an icon, an inner layout and a
 * text view. The dirty bits in mDirtyFlags record what must be redrawn: setMenuBean (or
 * setVariable with id 54) sets 0x1, invalidateAll sets 0x2, and each then asks for a rebind.
 * executeBindings later takes and clears the flags under the lock. It then pushes the bean's image
 * resource, highlight flag and name resource through BindingUtil. The flags are only read or
 * written inside synchronized(this).
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewItemFloatingMenuItemBindingImpl extends ViewItemFloatingMenuItemBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewItemFloatingMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array of found views; the private constructor reads indexes 0 to 3
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemFloatingMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Tags are cleared once the views are found, so they no longer carry the binding's layout
        // markers.
        this.imgMenuIcon.setTag(null);
        this.layMenuItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views receive the default values even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and is assigned, not OR-ed, because a full pass
                // covers a pending bean change too. executeBindings tests mask 0x3, so either bit
                // redraws all three views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 54 is accepted; any other id returns false and changes nothing. An
        // object of another type for id 54 throws ClassCastException at the cast.
        if (54 == variableId) {
            setMenuBean((com.selvenia.v9.bean.FloatingMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuBean(@Nullable com.selvenia.v9.bean.FloatingMenuBean MenuBean) {
        this.mMenuBean = MenuBean;
        synchronized(this) {
            // Bit 0x1 marks a bean change, and OR keeps any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
            // Copying and clearing in one locked step means a setter running during this pass sets
            // a fresh bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int menuBeanImgRes = 0;
        int menuBeanItemName = 0;
        boolean menuBeanHighlight = false;
        com.selvenia.v9.bean.FloatingMenuBean menuBean = mMenuBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults 0, false and 0 are still passed to BindingUtil, so
                // the views are reset rather than left showing the old bean.
                if (menuBean != null) {
                    // read menuBean.imgRes
                    menuBeanImgRes = menuBean.getImgRes();
                    // read menuBean.highlight
                    menuBeanHighlight = menuBean.isHighlight();
                    // read menuBean.itemName
                    menuBeanItemName = menuBean.getItemName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.selvenia.v9.tool.BindingUtil.loadImgResID(this.imgMenuIcon, menuBeanImgRes);
            com.selvenia.v9.tool.BindingUtil.isHighlight(this.layMenuItem, menuBeanHighlight);
            com.selvenia.v9.tool.BindingUtil.loadTxtResID(this.mboundView3, menuBeanItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
