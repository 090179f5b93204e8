/*
 * Three main tabs, each built with a private string tag.
 */
package com.dramenia.sbk.mg.mybet.model

enum class MyBetMainTab(private val tag: String) {
    MAIN_CASH_OUT("CASH_OUT"),
    MAIN_UNSETTLED("UNSETTLED"),
    MAIN_SETTLED("SETTLED"),
}
