/*
 * Thirteen wager states, from NONE and BET_FAILED through outcomes such as WIN, PUSH and
 * HALF_LOSE.
 */
package com.dramenia.sbk.mg.mybet.model

enum class WagerStatus {
    NONE,
    BET_FAILED,
    CONFIRM,
    PENDING,
    REJECT,
    CANCEL,
    WIN,
    LOSE,
    PUSH,
    VOID,
    DEAD_HEAT, // 併分
    HALF_WIN,
    HALF_LOSE,
}
