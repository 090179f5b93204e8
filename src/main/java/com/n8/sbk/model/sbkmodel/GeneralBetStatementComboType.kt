/*
 * Pairs a nullable combo type with a nullable stake, with no JSON key annotations.
 */
package com.n8.sbk.model.sbkmodel

data class GeneralBetStatementComboType(
    val comboType: String?,
    val stake: Double?,
)
