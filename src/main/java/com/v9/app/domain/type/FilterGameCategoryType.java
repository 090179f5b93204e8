/*
 * Enumerates the four categories a game list can be filtered by.
 */
package com.v9.app.domain.type;

public enum FilterGameCategoryType {
    PRODUCT,
    CASINO,
    MORE,
    FAVORITE
}
