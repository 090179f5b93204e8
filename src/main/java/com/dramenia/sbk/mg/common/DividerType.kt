/*
 * Enumerates divider options, named by their thickness in dp.
 */
package com.dramenia.sbk.mg.common

enum class DividerType{
    oneDp, twoDp, fourDp
}
