/*
 * Implements the promotion fragment binding. The constructor maps ten view slots, including the
 * included no-promotion layout, and registers that layout as a contained binding before scheduling
 * a full pass. setIsNonePromotion and setHandler store values, set bits in mDirtyFlags and request
 * a rebind. executeBindings reads those bits to toggle which of two views is visible and to attach
 * one click listener, then runs the included binding's own pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all forward to layNone so the included layout keeps pace with the parent.
 */
package com.selvenia.v9.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

public class ViewFragmentNewPromotionBindingImpl extends ViewFragmentNewPromotionBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include sits in container slot 2 and its root fills slot 4 with the
        // view_item_no_promotion layout; slots 5 to 9 below are reached by ID.
        sIncludes.setIncludes(2
            , new String[] {"view_item_no_promotion"}
            , new int[] {4}
            , new int[] {R.layout.view_item_no_promotion});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txttitle, 5);
        sViewsWithIds.put(R.id.txtHighlight, 6);
        sViewsWithIds.put(R.id.listHighlight, 7);
        sViewsWithIds.put(R.id.layDot, 8);
        sViewsWithIds.put(R.id.layPromotion, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFragmentNewPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9: tagged views 0 to 3, the include root at 4 and the
        // ID-mapped views 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewFragmentNewPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[8]
            , (ViewItemNoPromotionBinding) bindings[4]
            , (LinearLayout) bindings[9]
            , (com.ryan.rv_gallery.GalleryRecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Registers layNone as local field 0, so its property changes reach onFieldChange and mark
        // bit 0x1.
        setContainedBinding(this.layNone);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 layNone changed, 0x2 isNonePromotion, 0x4 handler, 0x8 full rebind.
                // The field starts with every bit set until this narrows it to 0x8.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes its views.
        layNone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout counts as pending here even when this binding's
        // own bits are clear.
        if (layNone.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData inside the included layout observe the same
        // lifecycle.
        layNone.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            // The Boolean is unboxed for the primitive setter, so a null value for id 44 throws
            // NullPointerException; unlisted ids return false.
            setIsNonePromotion((Boolean) variable);
        }
        else if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNonePromotion(boolean IsNonePromotion) {
        this.mIsNonePromotion = IsNonePromotion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is outside both masks tested in executeBindings; the click callback reads
            // mHandler when tapped, so the new handler is used without reattaching.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayNone((ViewItemNoPromotionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayNone(ViewItemNoPromotionBinding LayNone, int fieldId) {
        // Only field id 0 counts; returning true schedules a pass, which ends in
        // executeBindingsOn(layNone) even though bit 0x1 matches no mask here.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNonePromotion = mIsNonePromotion;
        int isNonePromotionBooleanTrueViewVISIBLEViewGONE = 0;
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        int isNonePromotionBooleanTrueViewGONEViewVISIBLE = 0;

        // Mask 0xa is the full-rebind bit 0x8 plus the isNonePromotion bit 0x2. Example: true
        // makes the layNone root VISIBLE and mboundView3 GONE; false swaps them, so one of the two
        // is shown.
        if ((dirtyFlags & 0xaL) != 0) {
                if(isNonePromotion) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                // read isNonePromotion ? View.VISIBLE : View.GONE
                isNonePromotionBooleanTrueViewVISIBLEViewGONE = (isNonePromotion) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read isNonePromotion ? View.GONE : View.VISIBLE
                isNonePromotionBooleanTrueViewGONEViewVISIBLE = (isNonePromotion) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.layNone.getRoot().setVisibility(isNonePromotionBooleanTrueViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isNonePromotionBooleanTrueViewGONEViewVISIBLE);
        }
        // The listener is a final object, so attaching it only on a full rebind is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback20);
        }
        // Runs after this binding's own updates so the included layout's pending bindings land in
        // the same pass.
        executeBindingsOn(layNone);
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback20;
    // Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;



        // Only one listener exists, so sourceId is not checked; tapping mboundView1 calls
        // closeActivity, and nothing happens when no handler is set.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
                // handler.closeActivity(callbackArg_0)
                handler.closeActivity(callbackArg_0);
        }
    }
}
