package com.quanetix.chat.api.model;

import java.io.Serializable;

/**
 * A help-centre category (reply of getCategoryList.action); its fields join with KFHelpCenterAdapter, which shows them.
 */
public class KFCategoryModel implements Serializable {
}
