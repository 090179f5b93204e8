/*
 * Mutable holder for a promotion application form: the promotion ID, a flag saying whether a
 * shipping address is needed, the address form itself and a list of extra fields to fill in. Each
 * field starts non-null, but the setters store whatever they are given, null included.
 */
package com.selvenia.v9.bean;

import java.util.ArrayList;
import java.util.List;

public class ApplyFormBean {

    private String promotionID = ""; //活动ID
    /**
     * The address form object exists even when this flag is false, so read the flag, not a null
     * check, to decide whether to show it.
     */
    private boolean isNeedToFillShippingForm = false;   //是否需要显示收件地址
    private AddressFormBean shippingAddressForms = new AddressFormBean(); //收件地址
    private List<ApplyFormFieldBean> specialForms = new ArrayList<>();   //活动申请表单需要填写的字段

    public String getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public List<ApplyFormFieldBean> getSpecialForms() {
        return specialForms;
    }

    public void setSpecialForms(List<ApplyFormFieldBean> specialForms) {
        this.specialForms = specialForms;
    }

    public boolean isNeedToFillShippingForm() {
        return isNeedToFillShippingForm;
    }

    public void setNeedToFillShippingForm(boolean needToFillShippingForm) {
        isNeedToFillShippingForm = needToFillShippingForm;
    }

    public AddressFormBean getShippingAddressForms() {
        return shippingAddressForms;
    }

    public void setShippingAddressForms(AddressFormBean shippingAddressForms) {
        this.shippingAddressForms = shippingAddressForms;
    }
}
