/*
 * Pairs each history action with an Int: UNKNOWN 0, SETTLEMENT 1, UNSETTLEMENT 2.
 */
package com.dramenia.sbk.mg.mybet.model

enum class SettlementHistoryActionType(val value: Int) {
    UNKNOWN(0),
    SETTLEMENT(1),
    UNSETTLEMENT(2),
}
