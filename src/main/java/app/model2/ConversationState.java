/*
 * Lists the conversation states; DialogState converts each one to its same-named constant.
 */
package app.model2;

public enum ConversationState {
    CLOSE,
    LOCKED,
    OPEN,
    PENDING,
    QUEUED
}
