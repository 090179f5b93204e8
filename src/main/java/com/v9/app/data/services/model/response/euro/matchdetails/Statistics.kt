/*
 * Nullable summary, H2H, two LineUp lists and a TimeLine list; each may be null.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class Statistics(
    val summary: Summary?,
    val h2H: H2H?,
    val hLineups: List<LineUp>?,
    val aLineups: List<LineUp>?,
    val timeLine: List<TimeLine>?
)
