/*
 * Tags each item with one of seven kinds so code can switch on it.
 */
package com.dramenia.sbk.mg.jalvedor.data

enum class JalveDorItemType {
    SINGLE,
    MULTIPLE,
    MULTIPLE_GROUP,
    BALANCE,
    RECEIPT_ITEM,
    MULTIPLE_SECTION,
    FREE_BET_ITEM
}
