/*
 * Describes one lobby product for display. It holds a product code string, maintenance details and
 * image names, and turns the code into Android resource ids for names, icons and a product group.
 * Every bean starts with productData set to the shared Product.SBK constant. Each resource getter
 * first calls setValue(product) on that constant and then reads a switch keyed on the code, so the
 * constant works as a lookup table whose key is the code set last. The isMaintenance flag and a
 * ProductStatus argument decide which left-menu icon set is used.
 */
package com.selvenia.v9.bean;

import com.selvenia.v9.R;
import com.selvenia.v9.model.Constant;

public class ProductBean {
    public static final String MAINTENANCE_SCHEDULE = "scheduled";
    public static final String MAINTENANCE_EMERGENCY = "emergency";
    private String baseUrl = "";
    /**
     * Image names are stored and returned exactly as given; unlike the maintenance getters, these
     * getters do not turn null into the empty string.
     */
    private String imageName = "";
    private String maintenanceImageName = "";
    private String productName = "";
    /**
     * Product code as a string, matched against the case labels in Product's switches. The default
     * "0" matches none of them, so a fresh bean gets the SBK fallbacks for its name and icons and
     * ProductGroup.None for its group.
     */
    private String product = "0";
    private String content = "";
    /**
     * Always the same shared enum constant. It is never replaced, only rekeyed by
     * setValue(product) inside each lookup, so its declared code "200" plays no part once any
     * lookup has run.
     */
    private Product productData = Product.SBK;
    private String maintenanceScheduleStartTime = "";
    private String maintenanceScheduleEndTime = "";
    private String maintenanceType = "";
    private String maintenanceTimeZone = "";
    /**
     * Defaults to the numeric value of Constant.ProductType.FRAMEIN; setType stores any int
     * without checking it.
     */
    private int type = Constant.ProductType.FRAMEIN.getValue();
    /**
     * Read by getLeftMenuIcon to choose the maintenance icon set over the normal one, which also
     * decides what getLeftProductIcon returns for the Normal and Maintenance statuses.
     */
    private boolean isMaintenance = false;
    /**
     * Defaults to SBK188 and is not derived from product; changing one leaves the other as it was.
     */
    private Constant.ProductItem item = Constant.ProductItem.SBK188;

    //Getters and Setters
    public String getMaintenanceTimeZone() {
        return maintenanceTimeZone;
    }

    public void setMaintenanceTimeZone(String maintenanceTimeZone) {
        this.maintenanceTimeZone = maintenanceTimeZone;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMaintenanceScheduleStartTime() {
        // A setter can store null here. The getter replaces it with the empty string and keeps
        // that value, so callers never get null from this getter.
        if (maintenanceScheduleStartTime == null) {
            maintenanceScheduleStartTime = "";
        }
        return maintenanceScheduleStartTime;
    }

    public void setMaintenanceScheduleStartTime(String maintenanceScheduleStartTime) {
        this.maintenanceScheduleStartTime = maintenanceScheduleStartTime;
    }

    public String getMaintenanceScheduleEndTime() {
        // Same null-to-empty normalisation as the start time, written back to the field.
        if (maintenanceScheduleEndTime == null) {
            maintenanceScheduleEndTime = "";
        }
        return maintenanceScheduleEndTime;
    }

    public void setMaintenanceScheduleEndTime(String maintenanceScheduleEndTime) {
        this.maintenanceScheduleEndTime = maintenanceScheduleEndTime;
    }

    public String getMaintenanceType() {
        // Null also becomes the empty string here, so a caller can compare the result with
        // MAINTENANCE_SCHEDULE or MAINTENANCE_EMERGENCY without a null check.
        if (maintenanceType == null) {
            maintenanceType = "";
        }
        return maintenanceType;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getMaintenanceImageName() {
        return maintenanceImageName;
    }

    public void setMaintenanceImageName(String maintenanceImageName) {
        this.maintenanceImageName = maintenanceImageName;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductIcon() {
        // Rekeys the shared constant with this bean's code and reads its product icon. For
        // example, product "250" gives ic_product_keno, while "254" to "257" and "1400" give -1,
        // which is not a resource id.
        return productData.setValue(product).getIconResource();
    }

    /**
     * The status only chooses between highlight and non-highlight artwork. Normal and Maintenance
     * both go through getLeftMenuIcon, which picks normal or maintenance artwork from the
     * isMaintenance field, not from the status. A null status throws NullPointerException at the
     * switch.
     */
    public int getLeftProductIcon(ProductStatus status) {
        int iconId = getLeftMenuIcon();
        switch (status) {
            case Normal:
            case Maintenance:
                iconId = getLeftMenuIcon();
                break;
            case HighLight:
                iconId = getLeftMenuHightLightIcon();
                break;
        }
        return iconId;
    }

    public ProductGroup getProductGroup() {
        // The group follows the code string, not the enum constant: "402" gives Casino, "3040"
        // gives Lottery, and a code with no case, such as "201" or the default "0", gives None.
        return productData.setValue(product).gerProductGroup();
    }

    public int getProductDisplayName() {
        // Returns a string resource id; an unmatched code falls back to the SBK name instead of
        // failing.
        return productData.setValue(product).getNameResource();
    }

    public int getLeftMenuHightLightIcon() {
        // Highlight icon for this bean's code; "254" to "257" yield -1.
        return productData.setValue(product).getLeftMenuIconHighLightResource();
    }

    public int getLeftMenuIcon() {
        // The maintenance flag picks the icon table. Both branches rekey the shared constant first
        // so the switch reads this bean's code rather than the code left by an earlier caller.
        if (isMaintenance) {
            return productData.setValue(product).getLeftMenuMaintanceIconResource();
        } else {
            return productData.setValue(product).getLeftMenuIconResource();
        }
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        // Takes effect on the next resource lookup, because every resource getter rekeys
        // productData from this field.
        this.product = product;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMaintenance() {
        return isMaintenance;
    }

    public void setMaintenance(boolean maintenance) {
        isMaintenance = maintenance;
    }

    public Constant.ProductItem getItem() {
        return item;
    }

    public void setItem(Constant.ProductItem item) {
        this.item = item;
    }

    //Enums
    public enum Product {
        ALL("180"),
        SBK("200"),
        WORLD_CUP("201"),
        LIVE_CASINO("150"),
        KENO("250"),
        ILLOTO("251"),
        LUCKY28("252"),
        P3("253"),
        AGILES_SLOT("401"),
        AGILES_MGS("402"),
        AGILES_HABANERO("403"),
        TC("3040"),
        LUCKY5("254"),
        SEVENSTAR("255"),
        SEA("256"),
        SUPER_LOTTERY("257"),
        MGS("1400"),
        VIRTUAL_SPORTS("1600"),
        CLUB_VELVET("1700"),
        CLUB_VIVA("2401"),
        CLUB_GPI("2301"),
        CARD_GAME("2501"),
        WEB_SBK("3030"),
        AG_LIVE("3060"),
        EURO("9988"),
        PROMOTION("9999");
        /**
         * Not final: setValue overwrites it on the single shared constant. After
         * SBK.setValue("250"), SBK.getValue() returns "250" to every holder of SBK until the next
         * call.
         */
        private String value;

        Product(String v) {
            this.value = v;
        }

        /**
         * Returns this so a caller can chain setValue(code) with a read. The write and the read
         * must run back to back, because another setValue between them changes the code that the
         * read sees.
         */
        public Product setValue(String s) {
            this.value = s;
            return this;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Several codes share a group: "1700", "2401", "150" and "3060" are all Live_Casino, and
         * "2501" alone is Card_Games.
         */
        public ProductGroup gerProductGroup() {
            switch (value) {
                case "180":
                case "400":
                case "402":
                case "403":
                case "2301":
                    return ProductGroup.Casino;
                case "200":
                case "1600":
                case "3030":
                case "3070":
                case "3080":
                    return ProductGroup.Sports;
                case "250":
                case "251":
                case "252":
                case "253":
                case "254":
                case "255":
                case "256":
                case "257":
                case "3040":
                    return ProductGroup.Lottery;
                case "1700":
                case "2401":
                case "150":
                case "3060":
                    return ProductGroup.Live_Casino;
                case "2501":
                    return ProductGroup.Card_Games;
                default:
                    return ProductGroup.None;
            }
        }

        /**
         * Maps each code to a localised name resource; the default branch reuses the SBK name.
         */
        public int getNameResource() {
            switch (value) {
                case "180":
                    return R.string.lobby_all;
                case "200":
                    return R.string.lobby_product_sbk;
                case "201":
                    return R.string.lobby_product_wc;
                case "150":
                    return R.string.lobby_product_club_v9;
                case "250":
                    return R.string.lobby_product_keno;
                case "251":
                    return R.string.lobby_product_lotto;
                case "252":
                    return R.string.lobby_product_lucky28;
                case "253":
                    return R.string.lobby_product_p3;
                case "254":
                    return R.string.lobby_product_lucky5;
                case "400":
                    return R.string.lobby_product_agile_slot;
                case "402":
                    return R.string.lobby_product_mgs;
                case "403":
                    return R.string.lobby_product_habanero;
                case "1600":
                    return R.string.lobby_product_vs;
                case "1700":
                    return R.string.lobby_product_club_velvet;
                case "2401":
                    return R.string.lobby_product_club_viva;
                case "2301":
                    return R.string.lobby_product_gpi;
                case "2501":
                    return R.string.lobby_product_card_game;
                case "3040":
                    return R.string.lobby_product_tc;
                case "3030":
                    return R.string.lobby_product_new_sbk;
                case "3060":
                    return R.string.lobby_product_ag_live;
                case "3070":
                    return R.string.lobby_product_im_velderio;
                case "3080":
                    return R.string.lobby_product_ibc;
                case "9988":
                    return R.string.lobby_product_euro;
                case "9999":
                    return R.string.lobby_product_promotions;
                default:
                    return R.string.lobby_product_sbk;
            }
        }

        /**
         * Highlight left-menu icons. Codes "254" to "257" return the -1 sentinel rather than a
         * resource id, and any unmatched code gets the SBK highlight icon.
         */
        public int getLeftMenuIconHighLightResource() {
            switch (value) {
                case "200":
                    return R.mipmap.ic_menu_sbk_high_light;
                case "150":
                    return R.mipmap.ic_menu_livecasino_high_light;
                case "180":
                    return R.mipmap.ic_menu_slot_high_light;
                case "250":
                    return R.mipmap.ic_menu_keno_high_light;
                case "251":
                    return R.mipmap.ic_menu_lotto_high_light;
                case "252":
                    return R.mipmap.ic_menu_lucky28_high_light;
                case "253":
                    return R.mipmap.ic_menu_p3_high_light;
                case "254":
                case "255":
                case "256":
                case "257":
                    return -1;
                case "400":
                    return R.mipmap.ic_menu_ag_high_light;
                case "402":
                    return R.mipmap.ic_menu_mgs_high_light;
                case "403":
                    return R.mipmap.ic_menu_habanero_high_light;
                case "1600":
                    return R.mipmap.ic_menu_vs_high_light;
                case "1700":
                    return R.mipmap.ic_menu_cv_high_light;
                case "2401":
                    return R.mipmap.ic_menu_ssb_high_light;
                case "2301":
                    return R.mipmap.ic_menu_gpi_high_light;
                case "2501":
                    return R.mipmap.ic_menu_cg_high_light;
                case "3040":
                    return R.mipmap.ic_menu_tc_high_light;
                case "9988":
                    return R.mipmap.ic_menu_euro_high_light;
                case "3060":
                    return R.mipmap.ic_menu_ag_live_high_light;
                case "3080":
                    return R.mipmap.light_ibc;
                default:
                    return R.mipmap.ic_menu_sbk_high_light;
            }
        }

        /**
         * Normal left-menu icons. Codes "254" to "257" and "1400" return -1, and any unmatched
         * code gets the SBK icon.
         */
        public int getLeftMenuIconResource() {
            switch (value) {
                case "200":
                    return R.mipmap.ic_menu_sbk;
                case "150":
                    return R.mipmap.ic_menu_livecasino;
                case "180":
                    return R.mipmap.ic_menu_slot;
                case "250":
                    return R.mipmap.ic_menu_keno;
                case "251":
                    return R.mipmap.ic_menu_lotto;
                case "252":
                    return R.mipmap.ic_menu_luchy28;
                case "253":
                    return R.mipmap.ic_menu_p3;
                case "254":
                case "255":
                case "256":
                case "257":
                case "1400":
                    return -1;
                case "400":
                    return R.mipmap.ic_menu_ag;
                case "402":
                    return R.mipmap.ic_menu_mgs;
                case "403":
                    return R.mipmap.ic_menu_habanero;
                case "1600":
                    return R.mipmap.ic_menu_vs;
                case "1700":
                    return R.mipmap.ic_menu_cv;
                case "2401":
                    return R.mipmap.ic_menu_ssb;
                case "2301":
                    return R.mipmap.ic_menu_gpi;
                case "2501":
                    return R.mipmap.ic_menu_cg;
                case "3040":
                    return R.mipmap.ic_menu_tc;
                case "3060":
                    return R.mipmap.ic_menu_ag_live;
                case "9988":
                    return R.mipmap.ic_menu_euro_high_light;
                case "3070":
                    return R.mipmap.default_im;
                case "3080":
                    return R.mipmap.default_ibc;
                default:
                    return R.mipmap.ic_menu_sbk;
            }
        }

        /**
         * Maintenance versions of the left-menu icons, with the same codes returning -1 and the
         * SBK maintenance icon as the fallback.
         */
        public int getLeftMenuMaintanceIconResource() {
            switch (value) {
                case "200":
                    return R.mipmap.ic_menu_sbk_maintenance;
                case "150":
                    return R.mipmap.ic_menu_livecasino_maintenance;
                case "180":
                    return R.mipmap.ic_menu_slot_maintenance;
                case "250":
                    return R.mipmap.ic_menu_keno_maintenance;
                case "251":
                    return R.mipmap.ic_menu_lotto_maintenance;
                case "252":
                    return R.mipmap.ic_menu_lucky28_maintenance;
                case "253":
                    return R.mipmap.ic_menu_p3_maintenance;
                case "254":
                case "255":
                case "256":
                case "257":
                case "1400":
                    return -1;
                case "400":
                    return R.mipmap.ic_menu_ag_maintenance;
                case "402":
                    return R.mipmap.ic_menu_mgs_maintenance;
                case "403":
                    return R.mipmap.ic_menu_habanero_maintenance;
                case "1600":
                    return R.mipmap.ic_menu_vs_maintenance;
                case "1700":
                    return R.mipmap.ic_menu_cv_maintenance;
                case "2401":
                    return R.mipmap.ic_menu_ssb_maintenance;
                case "2301":
                    return R.mipmap.ic_menu_gpi_maintenance;
                case "2501":
                    return R.mipmap.ic_menu_cg_maintenance;
                case "3040":
                    return R.mipmap.ic_menu_tc_maintenance;
                case "3060":
                    return R.mipmap.ic_menu_ag_live_maintenance;
                case "9988":
                    return R.mipmap.ic_menu_euro_maintenance;
                case "3070":
                    return R.mipmap.maintenance_im;
                case "3080":
                    return R.mipmap.maintenance_ibc;
                default:
                    return R.mipmap.ic_menu_sbk_maintenance;
            }
        }

        /**
         * Large product icons read by getProductIcon. Unlike the left-menu tables, this one has an
         * entry for code "9999".
         */
        public int getIconResource() {
            switch (value) {
                case "200":
                    return R.mipmap.ic_product_sbk;
                case "150":
                    return R.mipmap.ic_product_clubv9;
                case "180":
                    return R.mipmap.ic_product_slot;
                case "250":
                    return R.mipmap.ic_product_keno;
                case "251":
                    return R.mipmap.ic_product_lotto;
                case "252":
                    return R.mipmap.ic_product_lucky28;
                case "253":
                    return R.mipmap.ic_product_p3;
                case "254":
                case "255":
                case "256":
                case "257":
                case "1400":
                    return -1;
                case "400":
                    return R.mipmap.ic_product_agslot;
                case "402":
                    return R.mipmap.ic_product_mgs;
                case "403":
                    return R.mipmap.ic_product_habanero;
                case "1600":
                    return R.mipmap.ic_product_vs;
                case "1700":
                    return R.mipmap.ic_product_velvet;
                case "2401":
                    return R.mipmap.ic_product_ssb;
                case "2301":
                    return R.mipmap.ic_product_gpi;
                case "2501":
                    return R.mipmap.ic_product_cardgame;
                case "3040":
                    return R.mipmap.ic_product_tc;
                case "3060":
                    return R.mipmap.ic_product_ag_live;
                case "3070":
                    return R.mipmap.im_sbk_product;
                case "3080":
                    return R.mipmap.ibc_product;
                case "9988":
                    return R.mipmap.ic_product_euro;
                case "9999":
                    return R.mipmap.lobby_promotions;
                default:
                    return R.mipmap.ic_product_sbk;
            }
        }
    }

    /**
     * Integer ids let a group be stored or passed as a number and recovered with valueOf(int).
     */
    public enum ProductGroup {
        None(0),
        Sports(1),
        Live_Casino(2),
        Lottery(3),
        Casino(4),
        Card_Games(5);
        private int value;

        ProductGroup(int v) {
            this.value = v;
        }

        public int getValue() {
            return value;
        }

        /**
         * Switches on the numeric id rather than on the constant; None (0) and any other unmatched
         * id get the "none" label.
         */
        public int getGroupNameResource() {
            switch (value) {
                case 1:
                    return R.string.lobby_group_sports;
                case 2:
                    return R.string.lobby_group_live_casino;
                case 3:
                    return R.string.lobby_group_lottery;
                case 4:
                    return R.string.lobby_group_casino;
                case 5:
                    return R.string.lobby_group_card_game;
                default:
                    return R.string.lobby_group_none;
            }
        }

        /**
         * Overloads the String-based valueOf that every enum has. It scans the constants in
         * declaration order and returns the first with a matching id: 3 gives Lottery, and an
         * unknown id such as 7 or -1 gives None instead of throwing.
         */
        public static ProductGroup valueOf(int value) {
            for (ProductGroup group : ProductGroup.values()) {
                if (group.getValue() == value) {
                    return group;
                }
            }
            return None;
        }
    }

    /**
     * Display states passed to getLeftProductIcon; only HighLight changes the result there.
     */
    public enum ProductStatus {
        Normal, Maintenance, HighLight
    }
}
