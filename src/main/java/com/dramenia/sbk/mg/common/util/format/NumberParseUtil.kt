package com.dramenia.sbk.mg.common.util.format

/**
 * The key pad's two quick-stake keys: each adds a fixed amount to the stake; their labels show the amount, with a
 * plus sign once a stake has been typed.
 */
object NumberParseUtil {

    const val QUICK_1 = 200
    const val QUICK_2 = 500

    fun quick200(text: String): String = quickLabel(text, QUICK_1)

    fun quick500(text: String): String = quickLabel(text, QUICK_2)

    private fun quickLabel(text: String, amount: Int): String = if (text.isEmpty()) "$amount" else "+$amount"
}
