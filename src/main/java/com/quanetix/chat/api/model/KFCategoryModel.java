package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A help-centre category (reply of getCategoryList.action); its fields join with KFHelpCenterAdapter, which shows them.
 */
public class KFCategoryModel implements Serializable {
    private String categoryUrl;
    private String categoryName;
    private String categoryDetail;

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryDetail() {
        return categoryDetail;
    }
}
