/*
 * Enumerates the three states of a cash-out, from pending to success.
 */
package com.v9.app.domain.type;

public enum CashOutStateType {
    Pending,
    Processing,
    Success
}
