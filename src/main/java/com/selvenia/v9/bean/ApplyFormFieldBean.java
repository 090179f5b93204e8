/*
 * Serializable holder of one answer on a claim form: the attribute's id and display name, and the
 * value entered. The text fields start as empty strings and the id as 0 until they are set.
 */
package com.selvenia.v9.bean;

import java.io.Serializable;

/** One filled field of a promotion's special claim form (ApplyFormBean.specialForms). */
public class ApplyFormFieldBean implements Serializable {
    private int attributeClaimFormID;
    private String attributeClaimFormDisplayName = "";
    private String value = "";

    public int getAttributeClaimFormID() {
        return attributeClaimFormID;
    }

    public void setAttributeClaimFormID(int attributeClaimFormID) {
        this.attributeClaimFormID = attributeClaimFormID;
    }

    public String getAttributeClaimFormDisplayName() {
        return attributeClaimFormDisplayName;
    }

    public void setAttributeClaimFormDisplayName(String attributeClaimFormDisplayName) {
        this.attributeClaimFormDisplayName = attributeClaimFormDisplayName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
