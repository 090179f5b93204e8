/*
 * Immutable pair of integers; lists of it are nested inside BBStatisticalSportListModel.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBStatisticalSportDataModel(
    val c: Int,
    val sid: Int
)
