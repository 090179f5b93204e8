/*
 * Catalogs every game product with a numeric id, a string resource for its name, and two drawable
 * resources read through getProductDrawableRes and getProductMMDrawableRes. ProductType groups
 * these constants into lists, and toProduct maps an integer id back to a constant by a linear
 * scan. Ids are distinct across all constants, while some names and drawables are shared. Only the
 * id or the constant itself therefore identifies a product.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

public enum Product {
    IBCVelderio(1000, R.string.sport_game_saba, R.drawable.ic_product_ibc, R.drawable.ic_product_ibc_mm),
    IMVelderio(1100, R.string.sport_game_im, R.drawable.ic_product_im, R.drawable.ic_product_im_mm),
    /**
     * IMVelderioNative is not listed in any ProductType product list.
     */
    IMVelderioNative(1150, R.string.sport_game_native_im, R.drawable.ic_product_im_native_sbk, R.drawable.ic_product_im_native_sbk_mm),
    BRVirtualSports(7000, R.string.sport_game_betrader, R.drawable.ic_product_betrader, R.drawable.ic_product_betrader_mm),
    IBCVirtualSports(7100, R.string.vsports_saba, R.drawable.ic_product_ibc, R.drawable.ic_product_ibc_mm),
    IBCESports(2000, R.string.esport_saba, R.drawable.ic_product_esports_ibc, R.drawable.ic_product_esports_ibc_mm),
    /**
     * AllLiveCasino, GameSlot and AllLottery all use the R.string.all name, and each heads its
     * ProductType list. Their ids are 1401, 1400 and 1402, so they remain distinguishable by id.
     */
    AllLiveCasino(1401, R.string.all, R.drawable.ic_product_live_casino_all, R.drawable.ic_product_live_casino_all_mm),
    AELive(3200, R.string.live_casio_ae, R.drawable.ic_product_ae_live, R.drawable.ic_product_ae_live_mm),
    AGLive(3000, R.string.live_casio_ag, R.drawable.ic_product_ag_live, R.drawable.ic_product_ag_live_mm),
    EVO(3300, R.string.live_casio_evo, R.drawable.ic_product_evo_live, R.drawable.ic_product_evo_live_mm),
    PPLive(3400, R.string.live_casio_pp, R.drawable.ic_product_slot_pragmatic, R.drawable.ic_product_slot_pragmatic_mm),
    EBETLive(3100, R.string.live_casio_ebet, R.drawable.ic_product_ebet_live, R.drawable.ic_product_ebet_live_mm),
    GameSlot(1400, R.string.all, R.drawable.ic_product_slot_all, R.drawable.ic_product_slot_all_mm),
    BigTimeGaming(4500, R.string.slot_btg, R.drawable.ic_product_slot_btg, R.drawable.ic_product_slot_btg_mm),
    Habanero(4300, R.string.slot_habanero, R.drawable.ic_product_slot_habanero, R.drawable.ic_product_slot_habanero_mm),
    MicroGaming(4000, R.string.slot_mgs, R.drawable.ic_product_slot_mgs, R.drawable.ic_product_slot_mgs_mm),
    NetEnt(4600, R.string.slot_netent, R.drawable.ic_product_slot_netent, R.drawable.ic_product_slot_netent_mm),
    NoLimitCity(4700, R.string.slot_nlc, R.drawable.ic_product_slot_nlc, R.drawable.ic_product_slot_nlc_mm),
    PGSlot(4400, R.string.slot_pgsoft, R.drawable.ic_product_slot_pg, R.drawable.ic_product_slot_pg_mm),
    PlayNGo(4100, R.string.slot_play_n_go, R.drawable.ic_product_slot_playngo, R.drawable.ic_product_slot_playngo_mm),
    Pragmatic(4200, R.string.slot_pragmatic, R.drawable.ic_product_slot_pragmatic, R.drawable.ic_product_slot_pragmatic_mm),
    PragmaticPlay(4900, R.string.slot_pragmatic_new, R.drawable.ic_product_slot_pragmatic, R.drawable.ic_product_slot_pragmatic_mm),
    RedTiger(4800, R.string.slot_redtiger, R.drawable.ic_product_slot_rt, R.drawable.ic_product_slot_rt_mm),
    AllLottery(1402, R.string.all, R.drawable.ic_product_lottery_all, R.drawable.ic_product_lottery_all_mm),
    TCGaming(5000, R.string.lottery_tc_gaming, R.drawable.ic_product_lottery_tc_gaming, R.drawable.ic_product_lottery_tc_gaming_mm),
    IBCLottery(5100, R.string.lottery_tc_saba, R.drawable.ic_product_ibc, R.drawable.ic_product_ibc_mm),
    KingPoker(6000, R.string.card_games_kp_card_games, R.drawable.ic_product_kp_cardgame, R.drawable.ic_product_kp_cardgame_mm),
    Spribe(8000, R.string.turbo_games_spribe, R.drawable.ic_product_turbo_games, R.drawable.ic_product_turbo_games_mm),
    /**
     * None carries 0 in every field, and 0 is not a valid Android resource id, so its name and
     * drawables cannot be resolved. It also belongs to no ProductType list.
     */
    None(0, 0, 0, 0);

    /**
     * Unique per constant, and the field that toProduct matches on.
     */
    private final int productId;
    private final int productName;
    /**
     * Several constants share a drawable here, so a drawable id cannot be mapped back to one
     * product.
     */
    private final int productDrawableRes;
    /**
     * Second drawable for each product, read through getProductMMDrawableRes and set independently
     * of the first.
     */
    private final int productMMDrawableRes;

    Product(int productId, int productName, int productDrawableRes, int productMMDrawableRes) {
        this.productId = productId;
        this.productName = productName;
        this.productDrawableRes = productDrawableRes;
        this.productMMDrawableRes = productMMDrawableRes;
    }

    public final int getProductDrawableRes() {
        return productDrawableRes;
    }

    public final int getProductId() {
        return productId;
    }

    public final int getProductMMDrawableRes() {
        return productMMDrawableRes;
    }

    public final int getProductName() {
        return productName;
    }

    /** The product with the given backend product id, or null for an id the app doesn't know. */
    public static Product toProduct(int productId) {
        // Scans values() in declaration order, and since ids are distinct, at most one constant
        // can match. For example, toProduct(1401) returns AllLiveCasino, toProduct(0) returns None
        // rather than null, and toProduct(9999) returns null. Callers must check the result for
        // null.
        for (Product product : values()) {
            if (product.productId == productId) {
                return product;
            }
        }
        return null;
    }
}
