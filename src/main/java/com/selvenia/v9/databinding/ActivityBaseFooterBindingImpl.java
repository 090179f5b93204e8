/*
 * Binds the base footer layout: it resolves views into numbered slots, tracks changes in a bit
 * mask guarded by synchronized(this), and applies them in executeBindings. Bits 0x2, 0x4 and 0x8
 * record a set handler, activity and footer flag, 0x10 a full invalidation, and 0x1 a change on
 * the included footer binding. Only the footer flag and a full invalidation update this binding's
 * own views; the handler and activity are read fresh when imgArrow is clicked. The included footer
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public class ActivityBaseFooterBindingImpl extends ActivityBaseFooterBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; slot 1, the RelativeLayout, holds the include of view_foot_bar,
        // and that binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_foot_bar"},
            new int[] {3},
            new int[] {R.layout.view_foot_bar});
        // Views found by id go into slots 4 through 10; slots 0, 1 and 2 have their tags cleared
        // in the constructor instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layToolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.imgLogo, 6);
        sViewsWithIds.put(R.id.layTitle, 7);
        sViewsWithIds.put(R.id.txtTitle, 8);
        sViewsWithIds.put(R.id.layContent, 9);
        sViewsWithIds.put(R.id.expandable_list_product, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBaseFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array by slot number from the two tables above, and the
        // private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBaseFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (com.selvenia.v9.databinding.ViewFootBarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used to locate these views during mapping.
        this.drawerLayoutMain.setTag(null);
        this.imgArrow.setTag(null);
        setContainedBinding(this.layFooter);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with just the full-invalidation bit, so the first
        // executeBindings attaches the click listener and sets footer visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits; 0x10 alone is enough because
                // executeBindings treats it as covering every view update.
                mDirtyFlags = 0x10L;
        }
        // The included binding must be invalidated too, or its views would keep their old values
        // after a full rebind.
        layFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler or activity bits that change no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the footer binding also makes this binding pending.
        if (layFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. For id 40, the (boolean) cast unboxes, so a null variable
        // throws NullPointerException.
        if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (10 == variableId) {
            setBaseActivity((com.selvenia.v9.activity.BaseActivity) variable);
        }
        else if (40 == variableId) {
            setIsFooterEnable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests this bit; the new handler takes effect on the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setBaseActivity(@Nullable com.selvenia.v9.activity.BaseActivity BaseActivity) {
        this.mBaseActivity = BaseActivity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setIsFooterEnable(boolean IsFooterEnable) {
        this.mIsFooterEnable = IsFooterEnable;
        synchronized(this) {
            // 0x8 falls inside the 0x18 mask, so the next executeBindings recomputes footer
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included footer binding observes with the same lifecycle owner.
        this.layFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included footer binding, the one slot covered by the local
                // field count of 1 passed to the base class.
                return onChangeLayFooter((com.selvenia.v9.databinding.ViewFootBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayFooter(com.selvenia.v9.databinding.ViewFootBarBinding LayFooter, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means setters called during the update set bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        com.selvenia.v9.activity.BaseActivity baseActivity = mBaseActivity;
        boolean isFooterEnable = mIsFooterEnable;
        int layFooterVISIBLEViewGONE = 0;

        // Example: after setIsFooterEnable(false) the mask is 0x8, and 0x8 & 0x18 is nonzero, so
        // the computed value is View.GONE.
        if ((dirtyFlags & 0x18L) != 0) {



                if (isFooterEnable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            // read isFooterEnable ? View.VISIBLE : View.GONE
            layFooterVISIBLEViewGONE = ((isFooterEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is attached only on a full invalidation, which the constructor triggers;
        // later setter calls do not touch it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgArrow.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // GONE removes the footer from layout rather than only hiding it.
            this.layFooter.getRoot().setVisibility(layFooterVISIBLEViewGONE);
        }
        // Runs the footer binding's pending updates after this binding's own.
        executeBindingsOn(layFooter);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // baseActivity
        com.selvenia.v9.activity.BaseActivity baseActivity = mBaseActivity;
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;



        // sourceId is not examined because this binding creates only the callback with id 1. With
        // no handler the click does nothing, while a null activity is passed on unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {







            handler.switchStatement(callbackArg_0, baseActivity);
        }
    }

}
