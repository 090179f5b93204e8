/*
 * Describes one entry of a floating menu: an item ID string that selects both its icon and its
 * label, an optional product, and highlight and setting flags. getImgRes and getItemName each
 * switch on the item ID against their own tables, so an ID can have a label of its own but only
 * the fallback icon. Neither lookup handles a null item ID, because switching on a null String
 * throws NullPointerException.
 */
package com.selvenia.v9.bean;

import com.selvenia.v9.R;

public class FloatingMenuBean {

    //取出设置
    public static final int ACTION_DEPOSIT = 0; //存款
    public static final int ACTION_WITHDRAWAL = 1;  //取款
    public static final int ACTION_STATEMENT = 2;   //账目明细
    public static final int ACTION_ACCOUNT = 3;     //个人信息
    public static final int ACTION_PROMOTION = 4;   //优惠
    public static final int ACTION_CS = 5;          //客户服务
    public static final int ACTION_PRODUCT = 6;     //游戏名称

    /**
     * Optional product attached to the entry; null until setProduct is called.
     */
    private ProductBean product = null;
    /**
     * The highlight and setting flags are only stored and returned; neither one affects the icon
     * or label lookups.
     */
    private boolean isHighlight = false;
    /**
     * Drives both lookups; a value not listed in a switch, such as the initial one, falls to that
     * switch's default branch, giving the coming-soon icon and label.
     */
    private String itemID = "";
    private boolean isSetting = false;

    public String getItemID() {
        return itemID;
    }

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    /**
     * Maps itemID to a mipmap drawable ID. Every branch, default included, assigns result, so the
     * starting default_im is always replaced. Unlisted IDs get floating_game_coming_soon, and
     * "200" and "201" share one icon even though getItemName gives them different labels.
     */
    public int getImgRes() {
        int result = R.mipmap.default_im;
        switch (itemID) {
            case "9982":
                result = R.mipmap.floating_setting_account;
                break;
            case "9980":
                result = R.mipmap.floating_setting_deposit;
                break;
            case "10000":
                result = R.mipmap.floating_setting_play;
                break;
            case "9981":
                result = R.mipmap.floating_setting_withdrawal;
                break;
            case "9999":
                result = R.mipmap.floating_setting_promotion;
                break;
            case "9983":
                result = R.mipmap.floating_setting_cs;
                break;
            case "9984":
                result = R.mipmap.floating_setting_statement;
                break;
            case "400":
                result = R.mipmap.floating_game_v9_slot;
                break;
            case "402":
                result = R.mipmap.floating_game_slots;
                break;
            case "180":
                result = R.mipmap.ic_menu_slot;
                break;
            case "200":
                result = R.mipmap.floating_game_sbk;
                break;
            case "201":
                result = R.mipmap.floating_game_sbk;
                break;
            case "250":
                result = R.mipmap.floating_game_keno;
                break;
            case "251":
                result = R.mipmap.floating_game_lotto;
                break;
            case "150":
                result = R.mipmap.floating_game_club_v9;
                break;
            case "1600":
                result = R.mipmap.floating_game_vs;
                break;
            case "1700":
                result = R.mipmap.floating_game_club_velvet;
                break;
            case "3070":
                // Maps to default_im explicitly, the same resource the method starts with, whereas
                // unlisted IDs get the coming-soon icon.
                result = R.mipmap.default_im;
                break;
            case "3080":
                result = R.mipmap.default_ibc;
                break;
            default:
                result = R.mipmap.floating_game_coming_soon;
                break;
        }
        return result;
    }

    /**
     * Maps itemID to a string resource ID using its own table, separate from getImgRes. Unlisted
     * IDs fall back to floating_setting_coming_soon, which is also the starting value, and "180"
     * gets the general lobby_all label.
     */
    public int getItemName() {
        int result = R.string.floating_setting_coming_soon;
        switch (itemID) {
            case "9982":
                result = R.string.floating_setting_account;
                break;
            case "9980":
                result = R.string.floating_setting_deposit;
                break;
            case "10000":
                result = R.string.game_lobby_game_tilte;
                break;
            case "9981":
                result = R.string.floating_setting_withdrawal;
                break;
            case "9999":
                result = R.string.lobby_product_promotions;
                break;
            case "9983":
                result = R.string.floating_setting_cs;
                break;
            case "9984":
                result = R.string.floating_setting_statement;
                break;
            case "402":
                result = R.string.lobby_product_mgs;
                break;
            case "180":
                result = R.string.lobby_all;
                break;
            case "400":
                result = R.string.lobby_product_agile_slot;
                break;
            case "200":
                result = R.string.lobby_product_sbk;
                break;
            case "201":
                result = R.string.lobby_product_wc;
                break;
            case "250":
                result = R.string.lobby_product_keno;
                break;
            case "251":
                result = R.string.lobby_product_lotto;
                break;
            case "150":
                result = R.string.lobby_product_club_v9;
                break;
            case "1600":
                result = R.string.lobby_product_vs;
                break;
            case "1700":
                result = R.string.lobby_product_club_velvet;
                break;
            // This case has no counterpart in getImgRes, so "2301" gets a real label but the
            // coming-soon icon.
            case "2301":
                result = R.string.lobby_product_gpi;
                break;
            case "3070":
                result = R.string.lobby_product_im_velderio;
                break;
            case "3080":
                result = R.string.lobby_product_ibc;
                break;
            default:
                result = R.string.floating_setting_coming_soon;
                break;
        }
        return result;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }
}
