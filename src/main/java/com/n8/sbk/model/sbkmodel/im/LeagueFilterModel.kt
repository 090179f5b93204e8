/*
 * A league filter choice, checked unless set otherwise, and Java-serializable.
 */
package com.n8.sbk.model.sbkmodel.im

data class LeagueFilterModel(
    val id: Int,
    val name: String,
    val imageUrl: String,
    var isChecked: Boolean = true
) : java.io.Serializable
