/*
 * Message states; rows store the ordinal, so keep the order.
 */
package app.chat.dialog;

public enum  MessageState {
    PENDING,
    SENT,
    RECEIVED,
    READ,
    ERROR,
    QUEUED,
    VIEWED,
    SUBMITTED,
    EXPIRED;

    MessageState() {
    }
}
