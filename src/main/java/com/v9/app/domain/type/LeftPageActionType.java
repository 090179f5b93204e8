/*
 * Enumerates the two actions a left page can take: deposit or normal.
 */
package com.v9.app.domain.type;

public enum LeftPageActionType {
    Deposit,
    Normal
}
