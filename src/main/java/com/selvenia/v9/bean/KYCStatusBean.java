/*
 * Serializable record of one member's verification state: the account and currency, a numeric
 * status with its text description, and effective and expiry dates kept as plain strings. No
 * serialVersionUID is declared, so Java derives one from the class shape, and changing the fields
 * stops earlier serialized copies from being read back.
 */
package com.selvenia.v9.bean;

import java.io.Serializable;

public class KYCStatusBean implements Serializable {

    private String memberCode = ""; //App账号
    private String currencyCode = "";   //币种
    /**
     * Status code starting at 0; this class gives the values no meaning, and the readable text
     * lives in nameKYCStatus.
     */
    private int kycStatus = 0; //认证状态
    private String nameKYCStatus = "";  //状态说明
    /**
     * Both dates are stored as received text; nothing here parses or checks them.
     */
    private String kycExpiredDate = "";     //过期日期
    private String kycEffectiveDate = "";   //生效日期

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getKycStatus() {
        return kycStatus;
    }

    public void setKycStatus(int kycStatus) {
        this.kycStatus = kycStatus;
    }

    public String getNameKYCStatus() {
        return nameKYCStatus;
    }

    public void setNameKYCStatus(String nameKYCStatus) {
        this.nameKYCStatus = nameKYCStatus;
    }

    public String getKycExpiredDate() {
        return kycExpiredDate;
    }

    public void setKycExpiredDate(String kycExpiredDate) {
        this.kycExpiredDate = kycExpiredDate;
    }

    public String getKycEffectiveDate() {
        return kycEffectiveDate;
    }

    public void setKycEffectiveDate(String kycEffectiveDate) {
        this.kycEffectiveDate = kycEffectiveDate;
    }
}
