/*
 * Kinds of identifier a target value can be: target, conversation or dialog.
 */
package app.chat.dialog;

public enum TargetType {
    TargetId,
    ConversationId,
    DialogId,
}
