/*
 * Immutable value with two integer fields and a list of integers; as a data class, it gets
 * equality and copy from its fields.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBStageDataModel(
    val pe: Int,
    val sc: List<Int>,
    val tyg: Int
)
