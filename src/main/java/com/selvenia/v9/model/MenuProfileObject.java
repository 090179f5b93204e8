/*
 * Carries a member's profile summary: identity and name, main balance, a count of pending
 * transactions, affiliate code, VIP level with its name and icon, and progress toward the next
 * level. Almost every member is a plain accessor. The one exception is getVipGem, which turns the
 * VIP level number into an Android mipmap resource id. The class is Serializable, and every field
 * is a primitive or a String, so an instance can be serialized as a whole.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.R;

import java.io.Serializable;

public class MenuProfileObject implements Serializable {

    //region Field
    private long memberID                  = 0;
    private long membvipLevelIDerID        = 0;
    private float vipPercentage            = 0;
    private long requiredNextLevelAmount   = 0  ;
    private double mainBalance             = 0 ;
    private int countPendingTransaction    = 0 ;
    /**
     * Starts at 1, and getVipGem maps that level to ic_gem_1, so a profile whose level was never
     * set shows the first gem.
     */
    private int vipLevelID                 = 1 ;
    private int profileCompletenessStatus  = 0 ;
    private String affiliateCode           = "" ;
    private String memberName              = "" ;
    private String VIPlevelName            = "" ;
    private String vipIcon                 = "" ;
    //endregion

    //region Getter/Setter
    public int getVipGem(){
        // Levels 2 to 7 each select their own gem. Every other value, including 1, 0, negatives
        // and anything above 7, falls to the default branch. Example: a vipLevelID of 4 returns
        // R.mipmap.ic_gem_4, while 8 returns R.mipmap.ic_gem_1.
        switch(vipLevelID) {
            case 2:
                return R.mipmap.ic_gem_2;
            case 3:
                return R.mipmap.ic_gem_3;
            case 4:
                return R.mipmap.ic_gem_4;
            case 5:
                return R.mipmap.ic_gem_5;
            case 6:
                return R.mipmap.ic_gem_6;
            case 7:
                return R.mipmap.ic_gem_7;
            default:
                return R.mipmap.ic_gem_1;

        }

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

    public double getMainBalance() {
        return mainBalance;
    }

    /**
     * Takes and stores a double, so a large balance keeps its cents.
     */
    public void setMainBalance(double balance) {
        this.mainBalance = balance;
    }

    public int getCountPendingTransaction() {
        return countPendingTransaction;
    }

    public void setCountPendingTransaction(int countPendingTransaction) {
        this.countPendingTransaction = countPendingTransaction;
    }

    public int getVipLevelID() {
        return vipLevelID;
    }

    public void setVipLevelID(int vipLevelID) {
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

    public String getVipLevelName() {
        return VIPlevelName;
    }

    public void setVipLevelName(String vipLevelName) {
        this.VIPlevelName = vipLevelName;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }
    //endregion
}
