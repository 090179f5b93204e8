/*
 * Distinguishes Single and Multiple, with None as the explicit absent case.
 */
package com.dramenia.sbk.mg.jalvedor.data

enum class FreeBetSelectorType {
    None,
    Single,
    Multiple
}
