package com.selvenia.v9.bean;

import java.io.Serializable;

/** One attribute of a promotion's supported-currency list (PromotionDetailBean): its attribute id and value. */
public class CurrencyBean implements Serializable {
    private int attributeID;
    private String attributeValue = "";

    public int getAttributeID() {
        return attributeID;
    }

    public String getAttributeValue() {
        return attributeValue;
    }
}
