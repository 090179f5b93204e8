package com.dramenia.sbk.mg.jalvedor.data

/**
 * State of the place bet button, in display order.
 */
enum class PlaceType {
    /**
     * Place Bet
     */
    PlaceBet,

    /**
     * Place Bet Disable
     */
    PlaceBetDisable,

    /**
     * Accept Changes (Redo Place Bet)
     */
    AcceptChanges,

    /**
     * Placing
     */
    Placing,

    /**
     * Login
     */
    Login,

    /**
     * 不能单关下注
     */
    ServiceUnavailable
}
