package com.v9.app.domain.type

/**
 * How the unsettled-bet statement treats cashed-out wagers: IncludeCashOut keeps them in the list, NoIncludeCashOut
 * drops them. wagerFilter is the wager filter id picked with it (1 singles, 2 parlays, 3 all), or null for none.
 */
sealed class CashoutFilterType {
    abstract val wagerFilter: Int?

    data class IncludeCashOut(override val wagerFilter: Int?) : CashoutFilterType()

    data class NoIncludeCashOut(override val wagerFilter: Int?) : CashoutFilterType()
}
