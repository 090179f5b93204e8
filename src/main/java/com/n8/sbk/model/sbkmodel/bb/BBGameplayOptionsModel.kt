/*
 * Holds one option entry whose od is a Double; li and na may be null.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBGameplayOptionsModel(
    val li: String?,
    val na: String?,
    val nm: String,
    val od: Double,
    val ty: Int
)
