/*
 * Immutable value that holds lists of BBStatisticalHotMatchModel and BBStatisticalSportListModel
 * entries alongside two integer fields.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBStatisticalDataModel(
    val hls: List<BBStatisticalHotMatchModel>,
    val ht: Int,
    val sl: List<BBStatisticalSportListModel>,
    val tc: Int
)
