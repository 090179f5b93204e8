/*
 * Five view action kinds, with UNKNOWN first and then settlement variants.
 */
package com.dramenia.sbk.mg.mybet.model

enum class ResettlementViewActionType {
    UNKNOWN,
    SETTLEMENT,
    UNSETTLEMENT,
    RESETTLEMENT,
    OVERALL_ADJUSTMENT,
}
