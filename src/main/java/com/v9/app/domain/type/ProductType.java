/*
 * Defines the product categories, each with a name string resource, an icon drawable, a category
 * id and the list of Product constants in it. ProductGroupType bundles these categories into
 * sections. ALL has id 0, icon 0 and an empty list, and it sits in no section.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ProductType {
    SPORTS(R.string.label_sports, R.drawable.ic_all_games_sports, 1, Arrays.asList(Product.IBCVelderio, Product.IMVelderio)),
    VIRTUAL_SPORTS(R.string.label_virtual, R.drawable.ic_all_games_virtual_sports, 7, Arrays.asList(Product.BRVirtualSports, Product.IBCVirtualSports)),
    E_SPORTS(R.string.label_esports, R.drawable.ic_all_games_esports, 2, Collections.singletonList(Product.IBCESports)),
    LIVE_CASINO(R.string.label_live_casino, R.drawable.ic_all_games_live_casino, 3, Arrays.asList(Product.AllLiveCasino, Product.AGLive, Product.EBETLive, Product.AELive, Product.PPLive, Product.EVO)),
    SLOT(R.string.label_slots, R.drawable.ic_all_games_slot, 4, Arrays.asList(Product.GameSlot, Product.PlayNGo, Product.Pragmatic, Product.PragmaticPlay, Product.MicroGaming, Product.Habanero, Product.PGSlot, Product.BigTimeGaming, Product.NetEnt, Product.NoLimitCity, Product.RedTiger)),
    LOTTERY(R.string.label_lottery, R.drawable.ic_all_games_lottery, 5, Arrays.asList(Product.AllLottery, Product.IBCLottery, Product.TCGaming)),
    CARD_GAMES(R.string.label_card_games, R.drawable.ic_all_games_card_games, 6, Collections.singletonList(Product.KingPoker)),
    TURBO_GAMES(R.string.label_turbo_games, R.drawable.ic_all_games_turbo_games, 8, Collections.singletonList(Product.Spribe)),
    ALL(R.string.all, 0, 0, Collections.emptyList());

    private final int productName;
    private final int productImage;
    /**
     * Category ids 1 to 8 are separate from Product ids. Declaration order differs from id order:
     * VIRTUAL_SPORTS is declared second but has id 7.
     */
    private final int productId;
    private final List<Product> productList;

    ProductType(int productName, int productImage, int productId, List<? extends Product> productList) {
        this.productName = productName;
        this.productImage = productImage;
        this.productId = productId;
        // The cast is unchecked. Lists from Arrays.asList are fixed-size, and those from
        // singletonList or emptyList are immutable, so adding to any list from getProductList
        // throws UnsupportedOperationException.
        this.productList = (List<Product>)productList;
    }

    public final int getProductId() {
        return this.productId;
    }

    public final int getProductImage() {
        return this.productImage;
    }

    public final List<Product> getProductList() {
        return this.productList;
    }

    public final int getProductName() {
        return this.productName;
    }
}
