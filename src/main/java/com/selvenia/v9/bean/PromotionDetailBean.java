/*
 * Holds one promotion's data for display: ids, dates, flags and an end-in countdown stored as
 * plain fields, plus amounts and texts looked up on demand. Each lookup scans supportedCurrency or
 * supportedLanguage for the first entry with a given numeric attribute id. It returns that entry's
 * value as a string, or the empty string when no entry matches. Both lists must be set before the
 * lookup getters run; only getMaxBonus and getMaxPrize accept a null or empty currency list, and
 * they return "0" in that case.
 */
package com.selvenia.v9.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionDetailBean implements Serializable {
    /**
     * Attribute ids searched in supportedCurrency. They share numbers with the language ids below,
     * which does not clash because each set is only searched in its own list.
     */
    private static final int ATTRIBUTE_ID_MIN_DEPOSIT = 1;
    private static final int ATTRIBUTE_ID_MAX_BONUS = 2;
    private static final int ATTRIBUTE_ID_BONUS = 3;
    private static final int ATTRIBUTE_ID_ROLLOVER = 4;
    /**
     * Attribute ids searched in supportedLanguage.
     */
    private static final int ATTRIBUTE_ID_CATEGORY_TITLE = 1;
    private static final int ATTRIBUTE_ID_PROMOTION_NAME = 2;
    private static final int ATTRIBUTE_ID_IMAGE_URL = 4;
    private static final int ATTRIBUTE_ID_PROMOTION_TANDC = 5;
    private static final int ATTRIBUTE_ID_MAX_PRIZE = 47;
    /**
     * Unit codes for endInType; the field's default of 0 matches none of them.
     */
    public static final int ENDIN_TYPE_MIN = 1;
    public static final int ENDIN_TYPE_HOUR = 2;
    public static final int ENDIN_TYPE_DAY = 3;
    private String promotionID = "";
    private String promotionName = "";
    private int priority = -1;
    private int promotionCategoryID = -1;
    private String createdAtUtc = "";
    private String validityEndDateUTC = "";
    private String validityStartDateUTC = "";
    private String visibilityStartDateUTC = "";
    private String promotionCategoryName = "";
    /**
     * Kept as a string rather than a boolean and returned exactly as set.
     */
    private String isApplicable = "";
    private boolean isSpecialPromotion;
    private boolean isHideClaim = false;
    private boolean isPromotionClaimButtonEnabled = false;
    private boolean isPromotionClaimFormEnabled = false;
    private int endInType = 0;
    private String endInTime = "";
    private double minDeposit = 0;
    private double maxBonus = 0;
    private double bonus = 0;
    private double rollover = 0;
    private boolean isPromotionCash;
    private String categoryTitle = "";
    private String ecahPromotionName = "";
    private String mobileImage = "";
    private String promotionTNC = "";
    private List<LanguageBean> supportedLanguage;
    private List<CurrencyBean> supportedCurrency;
    public boolean isHideClaim() {
        return isHideClaim;
    }

    public void setHideClaim(boolean hideClaim) {
        isHideClaim = hideClaim;
    }

    public boolean isPromotionCash() {
        return isPromotionCash;
    }

    public void setPromotionCash(boolean promotionCash) {
        isPromotionCash = promotionCash;
    }

    public int getPromotionCategoryID() {
        return promotionCategoryID;
    }

    public void setPromotionCategoryID(int promotionCategoryID) {
        this.promotionCategoryID = promotionCategoryID;
    }

    public String getPromotionCategoryName() {
        return promotionCategoryName;
    }

    public void setPromotionCategoryName(String promotionCategoryName) {
        this.promotionCategoryName = promotionCategoryName;
    }

    public String getEndInTime() {
        return endInTime;
    }

    public void setEndInTime(String endInTime) {
        this.endInTime = endInTime;
    }

    public int getEndInType() {
        return endInType;
    }

    public void setEndInType(int endInType) {
        this.endInType = endInType;
    }

    public List<LanguageBean> getSupportedLanguage() {
        return supportedLanguage;
    }

    public void setSupportedLanguage(List<LanguageBean> supportedLanguage) {
        this.supportedLanguage = supportedLanguage;
    }

    public String getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(String promotionID) {
        this.promotionID = promotionID;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCreatedAtUtc() {
        return createdAtUtc;
    }

    public void setCreatedAtUtc(String createdAtUtc) {
        this.createdAtUtc = createdAtUtc;
    }

    public String getValidityEndDateUTC() {
        return validityEndDateUTC;
    }

    public void setValidityEndDateUTC(String validityEndDateUTC) {
        this.validityEndDateUTC = validityEndDateUTC;
    }

    public String getValidityStartDateUTC() {
        return validityStartDateUTC;
    }

    public void setValidityStartDateUTC(String validityStartDateUTC) {
        this.validityStartDateUTC = validityStartDateUTC;
    }

    public String getVisibilityStartDateUTC() {
        return visibilityStartDateUTC;
    }

    public void setVisibilityStartDateUTC(String visibilityStartDateUTC) {
        this.visibilityStartDateUTC = visibilityStartDateUTC;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    public boolean isSpecialPromotion() {
        return isSpecialPromotion;
    }

    public void setSpecialPromotion(boolean specialPromotion) {
        isSpecialPromotion = specialPromotion;
    }

    public boolean isPromotionClaimFormEnabled() {
        return isPromotionClaimFormEnabled;
    }

    public void setPromotionClaimFormEnabled(boolean promotionClaimFormEnabled) {
        isPromotionClaimFormEnabled = promotionClaimFormEnabled;
    }

    public boolean isPromotionClaimButtonEnabled() {
        return isPromotionClaimButtonEnabled;
    }

    public void setPromotionClaimButtonEnabled(boolean promotionClaimButtonEnabled) {
        isPromotionClaimButtonEnabled = promotionClaimButtonEnabled;
    }
    public List<CurrencyBean> getSupportedCurrency() {
        return supportedCurrency;
    }

    public void setSupportedCurrency(List<CurrencyBean> supportedCurrency) {
        this.supportedCurrency = supportedCurrency;
    }

    /**
     * Returns the value of the first entry whose id matches, so any later duplicates are ignored,
     * and the empty string when nothing matches. Iterating a null supportedCurrency throws
     * NullPointerException.
     */
    private String getCurrencyValue(int id){
        for (CurrencyBean bean : supportedCurrency) {
            if (bean.getAttributeID() == id) {
                return bean.getAttributeValue();
            }
        }
        return "";
    }
    /**
     * Same first-match lookup over supportedLanguage, with the same empty-string result when
     * nothing matches and the same need for a non-null list.
     */
    private String getLanguagValue(int id) {
        for (LanguageBean bean : supportedLanguage) {
            if (bean.getAttributeID() == id) {
                return bean.getAttributeValue();
            }
        }
        return "";
    }
    /**
     * Requires a non-null supportedCurrency; an empty list gives the empty string rather than "0".
     */
    public String getMinDeposit() {
        return getCurrencyValue(ATTRIBUTE_ID_MIN_DEPOSIT);
    }

    /**
     * Checks the list first, returning "0" when it is null or empty. Otherwise the lookup runs
     * twice, once for the null test and once for the result. With entries (1, "100") and (2,
     * "500") the result is "500"; with no id 2 entry it is the empty string, not "0".
     */
    public String getMaxBonus() {
        return supportedCurrency != null && supportedCurrency.size() != 0 && getCurrencyValue(ATTRIBUTE_ID_MAX_BONUS) != null
                ? getCurrencyValue(ATTRIBUTE_ID_MAX_BONUS) : "0";
    }

    public String getBonus() {
        return getCurrencyValue(ATTRIBUTE_ID_BONUS);
    }

    public String getRollover() {
        return getCurrencyValue(ATTRIBUTE_ID_ROLLOVER);
    }

    /**
     * Same guard and double lookup as getMaxBonus, for attribute id 47.
     */
    public String getMaxPrize() {
        return supportedCurrency != null && supportedCurrency.size() != 0 && getCurrencyValue(ATTRIBUTE_ID_MAX_PRIZE) != null
                ? getCurrencyValue(ATTRIBUTE_ID_MAX_PRIZE) : "0";
    }

    /**
     * Language-side lookup of id 1; supportedLanguage must be set first.
     */
    public String getCategoryTitle() {
        return getLanguagValue(ATTRIBUTE_ID_CATEGORY_TITLE);
    }

    public String getEachPromotionName() {
        return getLanguagValue(ATTRIBUTE_ID_PROMOTION_NAME);
    }

    /**
     * Language id 4 is the same number as the currency rollover id, but it is looked up in the
     * language list, so the two never mix.
     */
    public String getMobileImage() {
        return getLanguagValue(ATTRIBUTE_ID_IMAGE_URL);
    }

    public String getPromotionTnC() {
        return getLanguagValue(ATTRIBUTE_ID_PROMOTION_TANDC);
    }
}
