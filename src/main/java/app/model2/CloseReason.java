/*
 * Lists four reasons a conversation can close; the constants carry no extra data.
 */
package app.model2;

public enum CloseReason {
    CONSUMER,
    AGENT,
    SYSTEM,
    TIMEOUT
}
