/*
 * Enumerates the four journeys a login can belong to.
 */
package com.v9.app.domain.type;

public enum LoginJourneyType {
    Home,
    Deposit,
    PromotionDetails,
    EuroDetails
}
