/*
 * Groups the product categories into three sections: Sports, Casino and More. Each section has a
 * title string resource, its ProductType list, and the integer code of the matching PageType (2, 4
 * and 8). Together the sections hold every ProductType except ALL.
 */
package com.v9.app.domain.type;

import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.List;

public enum ProductGroupType {
    Sports(
        R.string.label_sports,
        Arrays.asList(ProductType.SPORTS, ProductType.VIRTUAL_SPORTS, ProductType.E_SPORTS),
        PageType.Sports.getType()
    ),
    Casino(
        R.string.label_casino,
        Arrays.asList(ProductType.LIVE_CASINO, ProductType.SLOT),
        PageType.Casino.getType()
    ),
    More(
        R.string.label_more,
        Arrays.asList(ProductType.LOTTERY, ProductType.CARD_GAMES, ProductType.TURBO_GAMES),
        PageType.More.getType()
    );

    private final int title;
    private final List<ProductType> productTypeList;
    private final int pageType;

    ProductGroupType(int title, List<? extends ProductType> productTypeList, int pageType) {
        this.title = title;
        // The unchecked cast only relabels the list. The stored list is the fixed-size
        // Arrays.asList result, so add or remove on what getProductTypeList returns throws
        // UnsupportedOperationException.
        this.productTypeList = (List<ProductType>)productTypeList;
        this.pageType = pageType;
    }

    public final int getPageType() {
        return this.pageType;
    }

    public final List<ProductType> getProductTypeList() {
        return this.productTypeList;
    }

    public final int getTitle() {
        return this.title;
    }
}
