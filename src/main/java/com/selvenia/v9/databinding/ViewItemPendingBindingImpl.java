/*
 * Implements the view_item_pending binding: it maps sixteen slots of the layout, copies
 * PendingBean fields into the row's views and sends btnCS clicks to EventHandlers.gotoCSPage. Each
 * setter sets a dirty bit, notifies property observers and requests a rebind. executeBindings
 * takes and clears the bits under the lock. It rewrites every bean-driven view when bit 0x1 or 0x4
 * is set, and attaches the click listener only when 0x4 is set. A click reads mEventHandler at the
 * moment it happens, so replacing the handler takes effect without a rebind.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.PendingBean;
import com.selvenia.v9.tool.EventHandlers;

public class ViewItemPendingBindingImpl extends ViewItemPendingBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding tag; their slots 13 to 15 follow the tagged slots
        // 0 to 12, which together make the 16 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layTitle, 13);
        sViewsWithIds.put(R.id.imgPending, 14);
        sViewsWithIds.put(R.id.layDetail, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The single click callback, built with source id 1. It calls back into
     * _internalCallbackOnClick, which ignores the id because btnCS is its only user.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ViewItemPendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, twelve tagged child views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewItemPendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters; for example
        // bindings[12] becomes btnCS, bindings[3] layBank and bindings[1] txtTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the thirteen tagged views; the id-only views in slots 13 to 15 are
        // not touched.
        this.btnCS.setTag(null);
        this.layBank.setTag(null);
        this.layReason.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressCountDown.setTag(null);
        this.txtAmount.setTag(null);
        this.txtBank.setTag(null);
        this.txtCountDown.setTag(null);
        this.txtPaymentType.setTag(null);
        this.txtReason.setTag(null);
        this.txtRefNo.setTag(null);
        this.txtSumitted.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback14 is created, so the listener exists when the first pass attaches
        // it to btnCS.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in; that is enough because every test in
                // executeBindings checks either 0x4 or the mask 0x5, and 0x4 satisfies both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including 0x2 from setEventHandler, counts as pending until executeBindings
            // clears the flags, even though 0x2 alone updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 goes to setPendingBean and id 24 to setEventHandler; any other id returns false. A
        // value of the wrong type throws ClassCastException.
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
        this.mPendingBean = PendingBean;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x5 test, so every bean-driven view is rewritten, but it
            // does not pass the 0x4 test, so the click listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 63 that setVariable maps to this setter.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable EventHandlers EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // 0x2 passes neither the 0x5 nor the 0x4 test, so a new handler rebinds nothing;
            // clicks pick it up by reading the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit again for the next pass, instead of having it wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one bean even if setPendingBean runs
        // while it executes.
        com.selvenia.v9.bean.PendingBean pendingBean = mPendingBean;
        boolean pendingBeanGetTypeEqualsLayBankGetResourcesGetStringPendingAdjustment = false;
        boolean pendingBeanGetTypeEqualsLayReasonGetResourcesGetStringPendingAdjustment = false;
        java.lang.String pendingBeanGetType = null;
        java.lang.String pendingBeanGetDateStart = null;
        java.lang.String pendingBeanGetReason = null;
        com.selvenia.v9.tool.EventHandlers eventHandler = mEventHandler;
        java.lang.String pendingBeanGetTransactionNo = null;
        java.lang.String pendingBeanGetBankname = null;
        java.lang.String pendingBeanGetDateEnd = null;

        // Mask 0x5 is 0x1 | 0x4: this block runs when the bean was set or everything was
        // invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every local stays null, so text views receive null text and the
                // date helpers receive a null end date.
                if (pendingBean != null) {
                    // read pendingBean.getType()
                    pendingBeanGetType = pendingBean.getType();
                    // read pendingBean.getDateStart()
                    pendingBeanGetDateStart = pendingBean.getDateStart();
                    // read pendingBean.getReason()
                    pendingBeanGetReason = pendingBean.getReason();
                    // read pendingBean.getTransactionNo()
                    pendingBeanGetTransactionNo = pendingBean.getTransactionNo();
                    // read pendingBean.getBankname()
                    pendingBeanGetBankname = pendingBean.getBankname();
                    // read pendingBean.getDateEnd()
                    pendingBeanGetDateEnd = pendingBean.getDateEnd();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // A null type leaves both comparisons false. The pending_adjustment string is
                // fetched twice, once through each view's resources.
                if(pendingBeanGetType != null) {
                    // read pendingBean.getType().equals(layBank.getResources().getString(R.string.pending_adjustment))
                    pendingBeanGetTypeEqualsLayBankGetResourcesGetStringPendingAdjustment = pendingBeanGetType.equals(layBank.getResources().getString(R.string.pending_adjustment));
                    // read pendingBean.getType().equals(layReason.getResources().getString(R.string.pending_adjustment))
                    pendingBeanGetTypeEqualsLayReasonGetResourcesGetStringPendingAdjustment = pendingBeanGetType.equals(layReason.getResources().getString(R.string.pending_adjustment));
                }
            }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(pendingBeanGetTypeEqualsLayBankGetResourcesGetStringPendingAdjustment) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(pendingBeanGetTypeEqualsLayReasonGetResourcesGetStringPendingAdjustment) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh (0x4); a bean change alone leaves the existing
            // listener in place.
            this.btnCS.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a bean whose type equals the pending_adjustment string hides layBank and
            // shows layReason; any other type, or a null type, shows layBank and hides layReason.
            // The button state, progress bar and count-down all derive from the end date alone.
            com.selvenia.v9.tool.BindingUtil.setcsEnable(this.btnCS, pendingBeanGetDateEnd);
            this.layBank.setVisibility(pendingBeanGetTypeEqualsLayBankGetResourcesGetStringPendingAdjustment ? android.view.View.GONE : android.view.View.VISIBLE);
            this.layReason.setVisibility(pendingBeanGetTypeEqualsLayReasonGetResourcesGetStringPendingAdjustment ? android.view.View.VISIBLE : android.view.View.GONE);
            com.selvenia.v9.tool.BindingUtil.setProgress(this.progressCountDown, pendingBeanGetDateEnd);
            // txtAmount and txtTitle receive the whole bean, possibly null, so BindingUtil chooses
            // which fields to read.
            com.selvenia.v9.tool.BindingUtil.setPendingAmount(this.txtAmount, pendingBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBank, pendingBeanGetBankname);
            com.selvenia.v9.tool.BindingUtil.setCountDown(this.txtCountDown, pendingBeanGetDateEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentType, pendingBeanGetType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReason, pendingBeanGetReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefNo, pendingBeanGetTransactionNo);
            com.selvenia.v9.tool.BindingUtil.setSubmmitDate(this.txtSumitted, pendingBeanGetDateStart);
            com.selvenia.v9.tool.BindingUtil.setpendingTitle(this.txtTitle, pendingBean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.selvenia.v9.tool.EventHandlers eventHandler = mEventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // With no handler set, the click is dropped.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {


            // Passes the clicked view, which is btnCS.
            eventHandler.gotoCSPage(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pendingBean
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): pendingBean.getType() does not equal pending_adjustment (layBank)
        flag 4 (0x10L): pendingBean.getType() equals pending_adjustment (layBank)
        flag 5 (0x20L): pendingBean.getType() does not equal pending_adjustment (layReason)
        flag 6 (0x40L): pendingBean.getType() equals pending_adjustment (layReason)
    flag mapping end*/
}
