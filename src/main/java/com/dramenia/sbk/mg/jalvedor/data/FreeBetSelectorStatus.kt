/*
 * Lists four selector states: Normal, Remove, Progress and Disable.
 */
package com.dramenia.sbk.mg.jalvedor.data

enum class FreeBetSelectorStatus {

    Normal,
    Remove,
    Progress,
    Disable
}
