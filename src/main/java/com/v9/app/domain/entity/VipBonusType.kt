/*
 * Closed set of VIP bonus kinds. Each subtype fixes its own title string resource and gives
 * default limits that callers can override per instance. The overridden values are passed up to
 * the base constructor. Only FirstTimeDeposit carries a free-spin count.
 */
package com.v9.app.domain.entity

import androidx.annotation.StringRes
import com.selvenia.v9.R

sealed class VipBonusType(
    @StringRes val titleRes: Int,
    open val maxBonusAmount: Int?,
    open val freeSpin: Int?,
    open val turnOverRate: Int?,
) {

    data class FirstTimeDeposit(
        override val maxBonusAmount: Int? = 1500000,
        override val freeSpin: Int? = 10,
        override val turnOverRate: Int? = 10,
    ) : VipBonusType(
        R.string.vip_label_first_time,
        maxBonusAmount,
        freeSpin,
        turnOverRate
    )

    /**
     * freeSpin is not overridden here, so it reads the base value, which is always null.
     */
    data class WeeklyReDeposit(
        override val maxBonusAmount: Int? = 1000000,
        override val turnOverRate: Int? = 12,
    ) : VipBonusType(
        R.string.vip_label_weekly_redeposit,
        maxBonusAmount,
        null,
        turnOverRate
    )

    data class WeeklyStakePointCashBack(
        override val maxBonusAmount: Int? = 15000000,
        override val turnOverRate: Int? = 1,
    ) : VipBonusType(
        R.string.vip_label_weekly_stake,
        maxBonusAmount,
        null,
        turnOverRate
    )

    /**
     * Unlike the other kinds, its default maxBonusAmount is negative, -1.
     */
    data class DailyStakeRebate(
        override val maxBonusAmount: Int? = -1,
        override val turnOverRate: Int? = 1,
    ) : VipBonusType(
        R.string.vip_label_daily_stake,
        maxBonusAmount,
        null,
        turnOverRate
    )
}
