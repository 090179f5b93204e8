/*
 * Declares six plain constants with no fields or methods; None has ordinal zero.
 */
package com.dramenia.sbk.mg.jalvedor.widget

enum class EditorAmountType {
    None,
    MaxStakeBtn,
    Progress,
    MaxStakeAmount,
    Amount,
    AmountWithEachWay
}
