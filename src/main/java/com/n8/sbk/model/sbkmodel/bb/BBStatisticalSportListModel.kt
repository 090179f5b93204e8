/*
 * Immutable value nesting a list of BBStatisticalSportDataModel entries with a string and two
 * integers; BBStatisticalDataModel holds lists of it.
 */
package com.n8.sbk.model.sbkmodel.bb

data class BBStatisticalSportListModel(
    val des: String,
    val ssl: List<BBStatisticalSportDataModel>,
    val tc: Int,
    val ty: Int
)
