/*
 * Binds the promotion claim layout to two models: an ApplyFormBean decides whether the address
 * block layAddress is visible, and an AddressFormBean fills the city, contact number, name, postal
 * code and province inputs. Each tracked setter ORs its own bit into mDirtyFlags and schedules a
 * rebind. executeBindings copies and clears those flags under the lock, then updates only the
 * views whose mask matches. invalidateAll stores 0x10, a bit that both masks 0x11 and 0x12
 * contain, so it refreshes every bound view at once. The handler and the promotion detail are only
 * stored and set no bit.
 */
package com.selvenia.v9.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvenia.v9.R;

public class ViewFragmentPromotionClaimBindingImpl extends ViewFragmentPromotionClaimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id, each mapped to a fixed slot in the bindings array; mapBindings
        // fills the remaining slots, root 0 and views 1 to 6, from the layout's own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layTitle, 7);
        sViewsWithIds.put(R.id.btnClose, 8);
        sViewsWithIds.put(R.id.laySpecialField, 9);
        sViewsWithIds.put(R.id.inputAddress, 10);
        sViewsWithIds.put(R.id.txtApply, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ViewFragmentPromotionClaimBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The slot count must exceed the largest index used, here 11 for txtApply, so twelve slots
        // cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewFragmentPromotionClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the order the base constructor lists its view parameters, so
        // each index must match the view type it is cast to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // These views were found by tag; their tags are cleared once mapBindings has used them.
        this.inputCity.setTag(null);
        this.inputContactNo.setTag(null);
        this.inputName.setTag(null);
        this.inputPostalCode.setTag(null);
        this.inputProvince.setTag(null);
        this.layAddress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned; it sets the full-refresh bit and
        // schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any bits set by earlier setters, which loses
                // nothing because 0x10 alone satisfies both masks in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, the refresh bit included, is still waiting for executeBindings
            // to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare; 8 and 7 are also the ids the matching setters pass to notifyPropertyChanged. A
     * value of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setApplyForm((com.selvenia.v9.bean.ApplyFormBean) variable);
        }
        else if (7 == variableId) {
            setAddressDeatail((com.selvenia.v9.bean.AddressFormBean) variable);
        }
        else if (31 == variableId) {
            setHandler((com.selvenia.v9.tool.EventHandlers) variable);
        }
        else if (70 == variableId) {
            setPromotionDetail((com.selvenia.v9.bean.PromotionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the form, marks bit 0x1, tells listeners of property 8 and schedules a rebind. After
     * this call alone the flags are 0x1: 0x1 & 0x11 is nonzero, so layAddress is updated, while
     * 0x1 & 0x12 is zero, so the inputs are left as they are.
     */
    public void setApplyForm(@Nullable com.selvenia.v9.bean.ApplyFormBean ApplyForm) {
        this.mApplyForm = ApplyForm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property 7: 0x2 & 0x12 is nonzero, so only the five address
     * inputs are rewritten and layAddress keeps its visibility.
     */
    public void setAddressDeatail(@Nullable com.selvenia.v9.bean.AddressFormBean AddressDeatail) {
        this.mAddressDeatail = AddressDeatail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Only stores the handler, with no dirty bit, no notification and no rebind, and
     * executeBindings does not read it.
     */
    public void setHandler(@Nullable com.selvenia.v9.tool.EventHandlers Handler) {
        this.mHandler = Handler;
    }
    /**
     * Likewise stored without marking anything dirty or scheduling a pass.
     */
    public void setPromotionDetail(@Nullable com.selvenia.v9.bean.PromotionDetailBean PromotionDetail) {
        this.mPromotionDetail = PromotionDetail;
    }

    /**
     * The local field count passed to the base is 0, so no observable field is registered and
     * there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under one lock means a setter running during the pass
        // adds its bit to the fresh field and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvenia.v9.bean.ApplyFormBean applyForm = mApplyForm;
        boolean applyFormIsNeedToFillShippingForm = false;
        java.lang.String addressDeatailPostalCode = null;
        java.lang.String addressDeatailReceiverName = null;
        int layAddressVISIBLEGONE = 0;
        java.lang.String addressDeatailReceiverContactNo = null;
        com.selvenia.v9.bean.AddressFormBean addressDeatail = mAddressDeatail;
        java.lang.String addressDeatailProvince = null;
        java.lang.String addressDeatailCity = null;

        // Matches a new apply form (0x1) or a full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {


                // A null form leaves the flag false, which hides the address block.
                if (applyForm != null) {
                    // read applyForm.needToFillShippingForm
                    applyFormIsNeedToFillShippingForm = applyForm.isNeedToFillShippingForm();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(applyFormIsNeedToFillShippingForm) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // layAddress is shown only when the shipping form must be filled
            layAddressVISIBLEGONE = ((applyFormIsNeedToFillShippingForm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Matches a new address (0x2) or a full refresh (0x10); with a null address all five
        // strings stay null and the inputs are given null text.
        if ((dirtyFlags & 0x12L) != 0) {



                if (addressDeatail != null) {
                    // read addressDeatail.postalCode
                    addressDeatailPostalCode = addressDeatail.getPostalCode();
                    // read addressDeatail.receiverName
                    addressDeatailReceiverName = addressDeatail.getReceiverName();
                    // read addressDeatail.receiverContactNo
                    addressDeatailReceiverContactNo = addressDeatail.getReceiverContactNo();
                    // read addressDeatail.province
                    addressDeatailProvince = addressDeatail.getProvince();
                    // read addressDeatail.city
                    addressDeatailCity = addressDeatail.getCity();
                }
        }
        // Writing uses the same mask as reading, so the inputs are set exactly when their values
        // were just read from the bean.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCity, addressDeatailCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputContactNo, addressDeatailReceiverContactNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, addressDeatailReceiverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputPostalCode, addressDeatailPostalCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputProvince, addressDeatailProvince);
        }
        // The visibility computed above is applied only under the 0x11 mask, so an address-only
        // change never alters layAddress.
        if ((dirtyFlags & 0x11L) != 0) {

            this.layAddress.setVisibility(layAddressVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): applyForm
        flag 1 (0x2L): addressDeatail
        flag 2 (0x4L): handler
        flag 3 (0x8L): promotionDetail
        flag 4 (0x10L): null
        flag 5 (0x20L): applyForm.needToFillShippingForm is false
        flag 6 (0x40L): applyForm.needToFillShippingForm is true
    flag mapping end*/
}
