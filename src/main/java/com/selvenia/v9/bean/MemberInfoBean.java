/*
 * Holds a member's profile, VIP progress and balance, with two derived views: a gem icon chosen
 * from the VIP level and a number parsed from the formatted balance text. toString turns the whole
 * object into JSON with Gson, which works from field names rather than getters. JSON keys
 * therefore follow the fields, for example vipLevelID rather than VIPLevelID, and renaming a field
 * changes its key.
 */
package com.selvenia.v9.bean;

import com.google.gson.Gson;
import com.selvenia.v9.R;

public class MemberInfoBean {

    private long memberID = 0l;
    /**
     * Kept apart from vipLevelID; nothing in this class links the two values.
     */
    private long membvipLevelIDerID = 0l;
    /**
     * Starts at 1, so a fresh bean shows ic_gem_1.
     */
    private int vipLevelID = 1;
    /**
     * memberName, vipLevelName and nextVIPLevelName have no initializer and start null, unlike the
     * other strings.
     */
    private String memberName;
    private String affiliateCode = "";
    private String vipLevelName;
    private float vipPercentage = 0f;
    private long requiredNextLevelAmount = 0;
    /**
     * Balance kept as display text such as "1,234.50"; getAccountBalance turns it into a number.
     */
    private String mainBalance = "0";
    private int countPendingTransaction = 0;
    private int profileCompletenessStatus = 0;
    private String nextVIPLevelName;

    private String langCode = "en-gb";

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    private String VIPlevelNameIDN = "";

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    private String loginTime = "";

    private String vipIcon = "";

    /**
     * Levels 2 to 7 each have their own gem. Level 1 and every other value, such as 0 or 8, fall
     * through to ic_gem_1.
     */
    public int getVipGem() {
        int res;
        switch (vipLevelID) {
            case 2:
                res = R.mipmap.ic_gem_2;
                break;
            case 3:
                res = R.mipmap.ic_gem_3;
                break;
            case 4:
                res = R.mipmap.ic_gem_4;
                break;
            case 5:
                res = R.mipmap.ic_gem_5;
                break;
            case 6:
                res = R.mipmap.ic_gem_6;
                break;
            case 7:
                res = R.mipmap.ic_gem_7;
                break;
            case 1:
            default:
                res = R.mipmap.ic_gem_1;
        }

        return res;
    }

    /**
     * Removes commas and surrounding spaces before parsing, so " 1,234.50 " gives 1234.5. An empty
     * or non-numeric balance throws NumberFormatException, and a null set through setMainBalance
     * throws NullPointerException.
     */
    public double getAccountBalance() {
        String temp = mainBalance.replace(",", "");
        return Double.parseDouble(temp.trim());
    }

    public int getProfileCompletenessStatus() {
        return profileCompletenessStatus;
    }

    public void setProfileCompletenessStatus(int profileCompletenessStatus) {
        this.profileCompletenessStatus = profileCompletenessStatus;
    }

    public long getMemberID() {
        return memberID;
    }

    public void setMemberID(long memberID) {
        this.memberID = memberID;
    }

    public long getMembvipLevelIDerID() {
        return membvipLevelIDerID;
    }

    public void setMembvipLevelIDerID(long membvipLevelIDerID) {
        this.membvipLevelIDerID = membvipLevelIDerID;
    }

    public float getVipPercentage() {
        return vipPercentage;
    }

    public void setVipPercentage(float vipPercentage) {
        this.vipPercentage = vipPercentage;
    }

    public long getRequiredNextLevelAmount() {
        return requiredNextLevelAmount;
    }

    public void setRequiredNextLevelAmount(long requiredNextLevelAmount) {
        this.requiredNextLevelAmount = requiredNextLevelAmount;
    }

    public String getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
    }

    public int getCountPendingTransaction() {
        return countPendingTransaction;
    }

    public void setCountPendingTransaction(int countPendingTransaction) {
        this.countPendingTransaction = countPendingTransaction;
    }


    public int getVIPLevelID() {
        return vipLevelID;
    }

    public void setVIPLevelID(int vipLevelID) {
        this.vipLevelID = vipLevelID;
    }

    public String getAffiliateCode() {
        return affiliateCode;
    }

    public void setAffiliateCode(String affiliateCode) {
        this.affiliateCode = affiliateCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getVIPlevelName() {
        return vipLevelName;
    }

    public void setVIPlevelName(String vipLevelName) {
        this.vipLevelName = vipLevelName;
    }


    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    /**
     * Builds a new Gson on every call; fields holding null are left out of the JSON under Gson's
     * default settings.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
