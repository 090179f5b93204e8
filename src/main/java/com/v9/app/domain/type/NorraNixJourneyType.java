/*
 * Enumerates the three journeys served: deposit, withdrawal and adding a bank account.
 */
package com.v9.app.domain.type;

public enum NorraNixJourneyType {
    Deposit,
    Withdrawal,
    AddNewBankAccount
}
