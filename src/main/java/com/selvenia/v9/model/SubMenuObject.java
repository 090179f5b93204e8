/*
 * Bundles a sub-menu label, an icon name and an integer type, fixed at construction because there
 * are no setters.
 */
package com.selvenia.v9.model;

public class SubMenuObject {

    //region Fields
    private String subName          = "";
    private String iconDrawable     = "";
    private int subMenuType         = -1;
    //endregion

    // Constructor
    public SubMenuObject(String subName, String iconDrawable, int subMenuType) {
        // These assignments replace the field initializers, so the empty-string and -1 defaults
        // are never visible through the getters.
        this.subName        = subName;
        this.iconDrawable   = iconDrawable;
        this.subMenuType     = subMenuType;
    }

    // Getter
    public String getSubName() {
        return subName;
    }

    public String getIconDrawable() {
        return iconDrawable;
    }

    public int getSubMenuType() {
        return subMenuType;
    }
}
