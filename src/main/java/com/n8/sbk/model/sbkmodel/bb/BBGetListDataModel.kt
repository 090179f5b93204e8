/*
 * Immutable page of list records with four required integer counters; the records list cannot be
 * null.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBGetListDataModel(
    val current: Int,
    val pageTotal: Int,
    val records: List<BBGetListRecordModel>,
    val size: Int,
    val total: Int
)
