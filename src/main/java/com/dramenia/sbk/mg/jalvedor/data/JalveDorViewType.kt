/*
 * Two modes, Quick and Full; PlacementError takes one when deriving its Type.
 */
package com.dramenia.sbk.mg.jalvedor.data

enum class JalveDorViewType {
    Quick, Full
}
