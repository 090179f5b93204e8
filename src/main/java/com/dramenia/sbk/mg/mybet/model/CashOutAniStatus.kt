/*
 * Names the cash-out animation states, NONE through ANI_SUCCESSFUL.
 */
package com.dramenia.sbk.mg.mybet.model

enum class CashOutAniStatus {
    NONE,
    STARING,
    ANI_WARNING_CONFIRM,
    ANI_SUCCESSFUL
}
