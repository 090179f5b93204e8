/*
 * Immutable data class holding one payment option's display, ordering, maintenance and amount
 * settings.
 */
package com.v9.app.data.services.model.response.payment

/**
 * maintenanceEndDate is the only nullable property; every other one must be supplied non-null.
 */
data class PaymentOption(
    val paymentOptionId: Int,
    val isRecommended: Boolean,
    val iconPath: String,
    val tagMessage: String,
    val sequence: Int,
    val disableReason: Int,
    val isMaintenance: Boolean,
    val maintenanceEndDate: String?,
    val bankAccountRequireType: Int,
    val announcement: String,
    val minAmount: Int,
    val termsAndConditions: String
)
