/*
 * Implements the pending list binding. The constructor maps six view slots, clears the binding
 * tags on the root and both buttons, creates two click callbacks and schedules a full pass.
 * executeBindings only attaches those callbacks, so after the first pass it has nothing to update.
 * The handler is read from mHandler on each click, and both buttons end in closeActivity. No
 * object is observed, so onFieldChange never reports a change.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public class ViewFragmentPendingBindingImpl extends ViewFragmentPendingBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are reached by ID; slots 0 to 2 are the root and the two buttons tagged in
        // the layout.
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.listPending, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFragmentPendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewFragmentPendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because this layout observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.selvenia.v9.generated.callback.OnClickListener(this, 2);
        // Source id 2 goes with btnClose and 1 with btnBack, matching the cases in
        // _internalCallbackOnClick.
        mCallback15 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a new handler and 0x4 a full rebind; the field starts with every
                // bit set until this narrows it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (65 == variableId) {
            setPendingMV((com.selvenia.v9.viewmodel.PendingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; the callbacks read mHandler per tap, so
            // the new handler is used at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPendingMV(@Nullable com.selvenia.v9.viewmodel.PendingVM PendingMV) {
        // Only stored; no expression reads it, so no bit is set and no rebind is requested.
        this.mPendingMV = PendingMV;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no local field is registered, so every call returns
        // false.
        switch (localFieldId) {
        }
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
        // Attaching only on a full rebind is enough because the listener objects are final.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBack.setOnClickListener(mCallback15);
            this.btnClose.setOnClickListener(mCallback16);
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback15;
    // Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Back and close both call closeActivity; with no handler set, a tap does nothing.
        switch(sourceId) {
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        // handler.closeActivity(callbackArg_0)
                        handler.closeActivity(callbackArg_0);
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        // handler.closeActivity(callbackArg_0)
                        handler.closeActivity(callbackArg_0);
                }
                break;
            }
        }
    }
}
