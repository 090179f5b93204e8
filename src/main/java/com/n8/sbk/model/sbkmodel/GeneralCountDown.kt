package com.n8.sbk.model.sbkmodel

/**
 * Minute and Second are separate plain Ints, and no range limit is enforced here.
 */
data class GeneralCountDown(
    val Minute: Int,
    val Second: Int
)
