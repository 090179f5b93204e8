/*
 * Holds one promotion category and the promotions under it as plain Serializable values with
 * getters and setters and no logic of its own.
 */
package com.selvenia.v9.bean;

import java.io.Serializable;
import java.util.List;

public class PromotionBean implements Serializable {
    /**
     * Numeric fields start at -1 and text fields at the empty string until a setter runs.
     */
    private int promotionCategoryID = -1;
    private String promotionCategoryName = "";
    private String promotionCategoryTitle = "";
    private int priority = -1;
    private String dateCreated = "";
    /**
     * Has no default, so it stays null until setPromotionList is called and callers that iterate
     * it need a null check. Its element type, PromotionDetailBean, also implements Serializable.
     */
    private List<PromotionDetailBean> promotionList;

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

    public String getPromotionCategoryTitle() {
        return promotionCategoryTitle;
    }

    public void setPromotionCategoryTitle(String promotionCategoryTitle) {
        this.promotionCategoryTitle = promotionCategoryTitle;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public List<PromotionDetailBean> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionDetailBean> promotionList) {
        this.promotionList = promotionList;
    }
}
