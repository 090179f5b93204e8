/*
 * Implements the view_item_no_pending binding for a layout where only one view is mapped, the root
 * RelativeLayout, and no values are pushed into views. Setting either variable just stores it:
 * neither setter marks a dirty bit or asks for a rebind. Only invalidateAll schedules a pass, and
 * the constructor calls it. executeBindings then only clears the flags, so hasPendingBindings is
 * true from an invalidation until the next pass and false after it.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.tool.EventHandlers;

public class ViewItemNoPendingBindingImpl extends ViewItemNoPendingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views found by id alone, mapBindings fills a single
        // slot, bindings[0], with the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewItemNoPendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewItemNoPendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag links this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the refresh bit 0x4, replacing the all-ones start value; requestRebind
                // then schedules executeBindings.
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
        // Id 63 goes to setPendingBean and id 24 to setEventHandler; any other id returns false so
        // the caller learns this layout has no such variable. A value of the wrong type fails at
        // the cast with ClassCastException.
        if (63 == variableId) {
            setPendingBean((PendingBean) variable);
        }
        else if (24 == variableId) {
            setEventHandler((EventHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPendingBean(@Nullable PendingBean PendingBean) {
        // Only stores the bean; nothing in this layout is bound to it, so no rebind follows.
        this.mPendingBean = PendingBean;
    }

    @Override
    public void setEventHandler(@Nullable EventHandlers EventHandler) {
        this.mEventHandler = EventHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding watches no observable fields (field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views; clearing the flags is what turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
