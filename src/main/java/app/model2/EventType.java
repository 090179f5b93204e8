/*
 * Lists message event kinds, from acceptance and reading through errors, submissions and actions.
 */
package app.model2;

public enum EventType {
    ACCEPT,
    READ,
    VIEWED,
    ERROR,
    ABORTED,
    SUBMITTED,
    ACTION
}
