/*
 * Enum with a single constant, UNKNOWN, and no fields or behaviour.
 */
package app.util;

public enum UnknownType {
    UNKNOWN;

    UnknownType() {}
}
