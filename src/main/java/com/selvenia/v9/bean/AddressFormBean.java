/*
 * Serializable holder for a promotion claim's shipping address. Each field starts as an empty
 * string, so a field that was never set reads as "" and not null.
 */
package com.selvenia.v9.bean;

import java.io.Serializable;

/** The shipping address of a promotion claim (ApplyFormBean.shippingAddressForms). */
public class AddressFormBean implements Serializable {
    /**
     * The "" defaults hold only until a setter runs; none of the setters checks its argument, so
     * passing null stores null.
     */
    private String receiverName = "";
    private String receiverContactNo = "";
    private String address = "";
    private String city = "";
    private String province = "";
    private String postalCode = "";

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverContactNo() {
        return receiverContactNo;
    }

    public void setReceiverContactNo(String receiverContactNo) {
        this.receiverContactNo = receiverContactNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * The postal code is kept as text, so a leading zero is kept.
     */
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
