/*
 * Without SerializedName, these JSON keys must match the property names exactly.
 */
package com.n8.sbk.model.sbkmodel

data class GetGoalUpdateResponse(
    val status: Int,
    val data: List<GoalUpdate>,
    val hasCache: Boolean
)
