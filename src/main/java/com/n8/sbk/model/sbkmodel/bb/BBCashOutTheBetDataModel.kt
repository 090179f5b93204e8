/*
 * Holds a string id and an integer st; JSON keys equal the property names.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBCashOutTheBetDataModel(
    val id: String,
    val st: Int
)
