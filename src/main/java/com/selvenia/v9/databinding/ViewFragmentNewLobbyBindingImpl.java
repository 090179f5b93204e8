/*
 * Binds a lobby screen layout to a PendingVM and an EventHandlers instance. The constructor
 * collects nineteen view slots, and the setters store variables and set bits in mDirtyFlags.
 * executeBindings then reads those bits to decide which views to refresh. The pending count flows
 * from pendingInfoVM.pendingTotal, a LiveData registered as local field 0, into the visibility of
 * one text view and txtPending and into BindingUtil.setPendingCount. Updates from that LiveData
 * arrive through onFieldChange, which marks bit 0x1. Two click listeners forward taps to the
 * handler through _internalCallbackOnClick, which reads mHandler at click time.
 */
package com.selvenia.v9.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvenia.v9.R;

public class ViewFragmentNewLobbyBindingImpl extends ViewFragmentNewLobbyBinding implements com.selvenia.v9.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached by ID fill binding slots 4 to 18; slots 0 to 3 belong to the views the
        // layout tags for expressions, which the constructor reads directly.
        sViewsWithIds.put(R.id.listLevelInfo, 4);
        sViewsWithIds.put(R.id.layProduct, 5);
        sViewsWithIds.put(R.id.layProductGroup, 6);
        sViewsWithIds.put(R.id.listLDREvents, 7);
        sViewsWithIds.put(R.id.layPending, 8);
        sViewsWithIds.put(R.id.txtPT, 9);
        sViewsWithIds.put(R.id.listPending, 10);
        sViewsWithIds.put(R.id.layPromotion, 11);
        sViewsWithIds.put(R.id.layPromotionTitle, 12);
        sViewsWithIds.put(R.id.icPromotion, 13);
        sViewsWithIds.put(R.id.listPromotion, 14);
        sViewsWithIds.put(R.id.layUnclaimPromotion, 15);
        sViewsWithIds.put(R.id.layUnclaimPromotionTitle, 16);
        sViewsWithIds.put(R.id.icUncliamPromotion, 17);
        sViewsWithIds.put(R.id.listUnclaimPromotion, 18);
    }
    // views
    @NonNull
    private final com.selvenia.v9.widget.CustomScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewFragmentNewLobbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 19 covers indexes 0 through 18: the tagged views 0 to 3 plus the
        // ID-mapped views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewFragmentNewLobbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed-object slot used by
        // updateLiveDataRegistration(0, ...) in executeBindings. Each cast picks the slot given in
        // sViewsWithIds, for example slot 4 for the listLevelInfo GalleryRecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.webkit.WebView) bindings[7]
            , (com.ryan.rv_gallery.GalleryRecyclerView) bindings[4]
            , (com.ryan.rv_gallery.GalleryRecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.selvenia.v9.widget.CustomScrollView) bindings[0];
        // Clearing the tags on the root, the two text views and txtPending removes the binding
        // markers that mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.txtPending.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.selvenia.v9.generated.callback.OnClickListener(this, 1);
        // Each callback wraps this binding with a source id that _internalCallbackOnClick switches
        // on: 1 reaches morePendingClick and 2 reaches goPromotionLobby.
        mCallback9 = new com.selvenia.v9.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass; without it no listener or visibility would be applied until a
        // variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 pendingTotal value changed, 0x2 pendingInfoVM replaced, 0x8
                // handler replaced, 0x20 full rebind. The field starts with every bit set so
                // hasPendingBindings is true before this runs. This assigns rather than ORs; 0x20
                // alone is enough because both mask tests that update views include it.
                mDirtyFlags = 0x20L;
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
        // The numeric variable id selects the setter; an unlisted id returns false so the caller
        // knows this layout has no such variable, and a wrong object type for a listed id throws
        // ClassCastException.
        if (64 == variableId) {
            setPendingInfoVM((com.selvenia.v9.viewmodel.PendingVM) variable);
        }
        else if (74 == variableId) {
            setSbkProduct((com.selvenia.v9.bean.ProductBean) variable);
        }
        else if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (36 == variableId) {
            setHomeInfoVM((com.selvenia.v9.viewmodel.HomeInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPendingInfoVM(@Nullable com.selvenia.v9.viewmodel.PendingVM PendingInfoVM) {
        this.mPendingInfoVM = PendingInfoVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own bindable property; requestRebind then schedules
        // executeBindings, which sees bit 0x2 through mask 0x23.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setSbkProduct(@Nullable com.selvenia.v9.bean.ProductBean sbkProduct) {
        // Only stored: no expression in executeBindings reads mSbkProduct, so no bit is set and no
        // rebind is requested.
        this.mSbkProduct = sbkProduct;
    }
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is outside every mask tested in executeBindings; the click callbacks read
            // mHandler when tapped, so a new handler takes effect without reattaching listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setHomeInfoVM(@Nullable com.selvenia.v9.viewmodel.HomeInfoVM homeInfoVM) {
        // Only stored, like the product: executeBindings never reads mHomeInfoVM.
        this.mHomeInfoVM = homeInfoVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the pendingTotal LiveData registered in executeBindings; returning true
        // tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePendingInfoVMPendingTotal((com.selvenia.v9.viewmodel.BusLiveData<com.selvenia.v9.connection.ApiResponse<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePendingInfoVMPendingTotal(com.selvenia.v9.viewmodel.BusLiveData<com.selvenia.v9.connection.ApiResponse<java.lang.Integer>> PendingInfoVMPendingTotal, int fieldId) {
        // Only field id 0 counts as a change; it sets bit 0x1 so the next pass rereads the pending
        // total, and any other id returns false with no rebind.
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
            // Snapshot then clear under the lock, so a change that arrives while views are updated
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pendingInfoVMPendingTotal = 0;
        int pendingInfoVMPendingTotalInt0Visible = 0;
        com.selvenia.v9.viewmodel.PendingVM pendingInfoVM = mPendingInfoVM;
        com.selvenia.v9.connection.ApiResponse pendingInfoVMPendingTotalGetValue = null;
        com.selvenia.v9.tool.EventHandlers handler = mHandler;
        java.lang.Integer pendingInfoVMPendingTotalGetValueBody = null;
        com.selvenia.v9.viewmodel.BusLiveData<com.selvenia.v9.connection.ApiResponse<java.lang.Integer>> pendingInfoVMPendingTotal1 = null;

        // Runs on a full rebind, a new view model or a new LiveData value. Each read is
        // null-guarded: with no view model, no LiveData value or a null body, safeUnbox yields 0.
        // Example: body 3 is not zero, so the views become VISIBLE; a null body gives 0 and GONE.
        if ((dirtyFlags & 0x23L) != 0) {
                if (pendingInfoVM != null) {
                        // read pendingInfoVM.pendingTotal
                        pendingInfoVMPendingTotal1 = pendingInfoVM.pendingTotal;
                }
                // Passing null when there is no view model drops observation of any LiveData
                // registered earlier, so an old view model's updates stop triggering rebinds.
                updateLiveDataRegistration(0, pendingInfoVMPendingTotal1);

                if (pendingInfoVMPendingTotal1 != null) {
                        // read pendingInfoVM.pendingTotal.getValue()
                        pendingInfoVMPendingTotalGetValue = pendingInfoVMPendingTotal1.getValue();
                }


                if (pendingInfoVMPendingTotalGetValue != null) {
                        // read pendingInfoVM.pendingTotal.getValue().body
                        pendingInfoVMPendingTotalGetValueBody = (java.lang.Integer) pendingInfoVMPendingTotalGetValue.body;
                }


                // read safeUnbox(pendingInfoVM.pendingTotal.getValue().body)
                pendingInfoVMPendingTotal = androidx.databinding.ViewDataBinding.safeUnbox(pendingInfoVMPendingTotalGetValueBody);


                // read safeUnbox(pendingInfoVM.pendingTotal.getValue().body) == 0
                boolean pendingInfoVMPendingTotalInt0 = pendingInfoVMPendingTotal == 0;
            if ((dirtyFlags & 0x23L) != 0) {
                    if(pendingInfoVMPendingTotalInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
                // hide the pending views when nothing is pending
                if(pendingInfoVMPendingTotalInt0) {
                    pendingInfoVMPendingTotalInt0Visible = android.view.View.GONE;
                }
                else {
                    pendingInfoVMPendingTotalInt0Visible = android.view.View.VISIBLE;
                }
        }
        // Listeners are attached only on a full rebind; the callback objects are final and look up
        // mHandler per click, so one attachment lasts for the binding's life.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback9);
        }

        // Example: a total of 0 hides mboundView2 and txtPending and passes 0 to setPendingCount;
        // any other value shows both and passes that count.
        if ((dirtyFlags & 0x23L) != 0) {

            this.mboundView2.setVisibility(pendingInfoVMPendingTotalInt0Visible);
            this.txtPending.setVisibility(pendingInfoVMPendingTotalInt0Visible);
            com.selvenia.v9.tool.BindingUtil.setPendingCount(this.txtPending, pendingInfoVMPendingTotal);
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    // Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.selvenia.v9.tool.EventHandlers handler = mHandler;



        // Source 1 is the listener on mboundView2 and source 2 the one on mboundView3; with no
        // handler set, a click does nothing.
        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        // handler.morePendingClick(callbackArg_0)
                        handler.morePendingClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                        // handler.goPromotionLobby(callbackArg_0, false)
                        handler.goPromotionLobby(callbackArg_0, false);
                }
                break;
            }
        }
    }
}
