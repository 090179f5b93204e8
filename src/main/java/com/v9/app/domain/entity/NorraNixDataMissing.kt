/*
 * Flags missing full name, birth date and card; only isMissingCard can be reassigned.
 */
package com.v9.app.domain.entity

data class NorraNixDataMissing(
    val isMissingFullName: Boolean,
    val isMissingDOB: Boolean,
    var isMissingCard: Boolean
)
