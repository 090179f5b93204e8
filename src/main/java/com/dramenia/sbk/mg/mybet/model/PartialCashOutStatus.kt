/*
 * Three partial cash-out states: NONE, AVAILABLE and ERROR.
 */
package com.dramenia.sbk.mg.mybet.model

enum class PartialCashOutStatus {
    NONE,
    AVAILABLE,
    ERROR,
}
