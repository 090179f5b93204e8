/*
 * Wraps a ConversationManager.getMessages call as a Task, with its parameters fixed at
 * construction, so it can run later; the target type is always TargetId.
 */
package app.chat.dialog;

import db.Task;

public final class TargetMessagesTask implements Task {
    public final TargetType targetType; public final ConversationManager messages;
    public final String targetId; public final int dialogState; public final long fromTimeStamp, toTimeStamp;

    public TargetMessagesTask
            (ConversationManager messages, String targetId, int dialogState, long fromTimeStamp, long toTimeStamp) {
        this.targetType = TargetType.TargetId;
        this.messages = messages;
        this.targetId = targetId;
        this.dialogState = dialogState;
        this.fromTimeStamp = fromTimeStamp;
        this.toTimeStamp = toTimeStamp;
    }

    @Override
    public Object call() {
        // The manager's result is returned as is, with no cast or filtering.
        return messages
                .getMessages(this.targetType, this.targetId, this.dialogState, this.fromTimeStamp, this.toTimeStamp);
    }
}
