/*
 * Enumerates the direction of an odds change: up, down or no change.
 */
package com.v9.app.domain.type;

public enum OddsChangeType {
    UP,
    DOWN,
    NO_CHANGE
}
