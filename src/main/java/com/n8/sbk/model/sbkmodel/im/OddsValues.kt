package com.n8.sbk.model.sbkmodel.im

/**
 * All seven slots are non-null strings, so absent values must still be given.
 */
data class OddsValues(
    val A: String,
    val B: String,
    val C: String,
    val D: String,
    val E: String,
    val F: String,
    val G: String
)
