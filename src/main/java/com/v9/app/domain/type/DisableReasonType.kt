package com.v9.app.domain.type

import com.selvenia.v9.R

/**
 * Why a payment method can't be used now (PaymentMethod.disableReason): id is the backend's value (0 = usable), and
 * the limit reasons carry the message shown on the method.
 */
enum class DisableReasonType(val id: Int, val titleRes: Int?) {
    None(0, null),
    InMaintenance(1, null),
    CountLimit(2, R.string.disable_reason_count_limit),
    AmountLimit(3, R.string.disable_reason_amount_limit),
    OverallCountLimit(4, R.string.disable_reason_overall_count_limit),
    OverallAmountLimit(5, R.string.disable_reason_overall_amount_limit);

    companion object {
        /** The reason with the given id, or null for an id the app doesn't know. */
        fun getTitleById(id: Int): DisableReasonType? = entries.firstOrNull { it.id == id }
    }
}
