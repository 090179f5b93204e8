/*
 * Serializable wallet record. Only pn and isNeedTransfer have setters; every other value keeps its
 * default unless deserialization fills it.
 */
package com.selvenia.v9.bean;

import java.io.Serializable;

public class WalletInfoBean implements Serializable {
    // Field names are the serialized keys
    private String p  = "";
    private String b  = "0";
    private String e = "";
    private String c = "USD";
    private String pn = "";
    private boolean im = false;
    private boolean isNeedTransfer = false;

    /**
     * Returns c, which is "USD" unless deserialization replaces it.
     */
    public String getCurrency() {
        return c;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public boolean isNeedTransfer() {
        return isNeedTransfer;
    }

    public void setNeedTransfer(boolean needTransfer) {
        isNeedTransfer = needTransfer;
    }

    public String getP() {
        return p;
    }

    /**
     * Trims b before returning it, so " 12 " comes back as "12"; the default returns "0".
     */
    public String getBalance(){ return b.trim(); }

    /**
     * Returns pn, the same value as getPn.
     */
    public String getName() {
        return pn;
    }

    public boolean isIm(){
        return im;
    }
}
