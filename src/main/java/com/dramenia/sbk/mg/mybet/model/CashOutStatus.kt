/*
 * Names the cash-out states, NONE through SUCCESSFUL, with no attached values.
 */
package com.dramenia.sbk.mg.mybet.model

enum class CashOutStatus {
    NONE,
    NORMAL,
    UNAVAILABLE,
    CONFIRM,
    WARNING_CONFIRM,
    PROGRESS,
    SUCCESSFUL
}
