/*
 * Holds one entry of a navigation menu: its title, icon, enabled flag, an integer action code and
 * an integer layout type, plus child entries and a product list. Each child in submenu is itself a
 * MenuObject, so a menu can form a tree of any depth. The raw integers are turned into enum
 * constants only when read, through getActionType and getMenuItemType. Each of those scans its
 * enum for a matching code and returns a default constant instead of failing when no code matches.
 */
package com.selvenia.v9.model;

import com.selvenia.v9.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class MenuObject {

    //region Fields
    private int action             = 0;
    /**
     * The int fields default to 0 and the strings to empty text. The two lists start empty rather
     * than null, so callers can iterate them before anything is set.
     */
    private int mainCategory	   = 0;
    private String title		   = "";
    private String iconResource    = "";
    private boolean enable         = false ;

    private List<ProductBean> product = new ArrayList<>();
    private int type               =  0;
    private String lang            = "";
    private List<MenuObject> submenu  = new ArrayList<>() ;
    private int badgeInfo         = 0;
    //endregion

    // Getter/Setters
    //region Getter/Setters
    public int getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(int mainCategory) {
        this.mainCategory = mainCategory;
    }

    public int getBadgeInfo() {
        return badgeInfo;
    }

    public void setBadgeInfo(int badgeInfo) {
        this.badgeInfo = badgeInfo;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<MenuObject> getSubmenu() {
        return submenu;
    }

    /**
     * Stores the given list itself, so passing null makes getSubmenu return null afterwards.
     */
    public void setSubmenu(List<MenuObject> submenu) {
        this.submenu = submenu;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String language) {
        this.lang = language;
    }

    /**
     * An unknown code maps to OPENPRODUCT, so the default action of 0 reads as OPENPRODUCT, the
     * same as 999.
     */
    public ActionType getActionType(){
        return ActionType.valueOf(action);
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconResource() {
        return iconResource;
    }

    public void setIconResource(String iconResource) {
        this.iconResource = iconResource;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    /**
     * The default type of 0 reads as DIVIDER, and an unknown code such as 9 reads as SINGLE.
     */
    public MenuItemType getMenuItemType(){
        return MenuItemType.valueOf(type);
    }
    //endregion

    //region Constant
    public static final int CATEGORY_COMMUNICATION = 101;

    //region Enum
    public enum ActionType{
        /**
         * The numeric codes do not follow declaration order: COMMUNICATION_MESSAGE is 24 while
         * INFORMATION is 14. A new constant needs an unused code, because valueOf returns the
         * first declared constant whose code matches.
         */
        OPENPRODUCT(999), HOME(1), BANKING(2), DEPOSIT(3), WITHDRAWAL(4), STATEMENT(5),
        STATEMENT_BANKING_HISTORY(6),STATEMENT_BETTING_HISTORY(7), PROMOTE(8), HELP(9), HELP_FAQ(10),
        HELP_TUTORIALS(11),HELP_CONTACT(12),
        COMMUNICATION_ANNOUNCEMENT(13),COMMUNICATION_MESSAGE(24),
        INFORMATION(14), INFORMATION_VIP_INFO(15),INFORMATION_ABOUT_US(16),INFORMATION_TNC(17),INFORMATION_RG(18),
        SETTING(19), SETTING_SECURITY(20),SETTING_LANGUAGE(21),LOGOUT(22), PROFILE(23),NEXTLEVEL(99), BACK(100) ;

        private int value;

        private ActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Compares the given code against each constant in a linear scan of values(). This int
         * overload sits beside the String-based valueOf that the compiler generates for every
         * enum.
         */
        public static ActionType valueOf(int value){
            for(ActionType type : values()){
                if (type.getValue() == value)
                    return type;
            }
            return ActionType.OPENPRODUCT;
        }

    }

    public enum MenuItemType{
        DIVIDER(0), BOTTOM(1),DETAIL(2), SINGLE(3), PRODUCT(4), MULTI(5), BACK(6), LANGUAGE(7), CONFIRM(8);

        private int value;

        private MenuItemType(int value) {
            this.value = value;
        }

        public static MenuItemType valueOf(int value){
            for(MenuItemType type : values()){
                if (type.getValue() == value)
                    return type;
            }
            return MenuItemType.SINGLE;
        }

        public int getValue() {
            return value;
        }
    }
    //endregion

}
