/*
 * Immutable four-field clock state made of three integers and one boolean flag.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBMatchClockModel(
    val pe: Int,
    val r: Boolean,
    val s: Int,
    val tp: Int
)
