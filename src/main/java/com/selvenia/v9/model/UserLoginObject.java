/*
 * Holds one logged-in user's session and locale details as a mutable bean: a token, device,
 * language, time zone, currency, login name, country, account and member identifiers, the last
 * login time and an auto-transfer flag. Every field has a plain getter and setter with no checks,
 * so any value, null included, is stored as given. String fields start as empty strings and
 * MemberID as 0, so a fresh object returns no nulls until a setter stores one.
 */
package com.selvenia.v9.model;

public class UserLoginObject {
    private String SsoToken            = "";
    private String DeviceID            = "";
    private String LangCode            = "";
    private String TimeZone            = "";
    private String CurrencyCode        = "";
    private String LoginName           = "";
    private String CountryCode         = "";
    private String AccountID           = "";
    private String LastLoginTime       = "";
    /**
     * Defaults to 0, so this class alone cannot tell a member ID of 0 from one that was never set.
     */
    private int    MemberID            = 0;
    /**
     * Read and written through isAutoTransfer and setAutoTransfer; the accessor names drop the
     * "Is" prefix that the field carries.
     */
    private boolean IsAutoTransfer     = false;


    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public boolean isAutoTransfer() {
        return IsAutoTransfer;
    }

    public void setAutoTransfer(boolean autoTransfer) {
        IsAutoTransfer = autoTransfer;
    }

    public String getSsoToken() {
        return SsoToken;
    }

    public void setSsoToken(String ssoToken) {
        SsoToken = ssoToken;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceId) {
        this.DeviceID = deviceId;
    }

    public String getLangCode() {
        return LangCode;
    }

    public void setLangCode(String langCode) {
        this.LangCode = langCode;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        this.TimeZone = timeZone;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.CurrencyCode = currencyCode;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        this.LoginName = loginName;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.CountryCode = countryCode;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountId) {
        this.AccountID = accountId;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int memberId) {
        this.MemberID = memberId;
    }
}
