/*
 * Two-value enum choosing between the JalveDor and ModalDialog variants.
 */
package com.dramenia.sbk.mg.jalvedor.data

enum class BetColorType {
    JalveDor, ModalDialog
}
