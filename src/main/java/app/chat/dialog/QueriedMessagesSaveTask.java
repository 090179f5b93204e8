/*
 * Turns one dialog's query-messages reply into stored message rows. call walks the queried
 * contents and writes a row for each one with a non-negative sequence, keeping the highest
 * sequence seen. It then has DialogMessagesUpdateTask fill in the texts, and stores that highest
 * sequence back on the shared ConversationSession. The screen is notified only when triggerEvents
 * is set.
 */
package app.chat.dialog;

import java.util.ArrayList;

import app.util2.EncryptionVersion;
import db.Task;
import logging.Logger;
import messaging.MessageContent;

/**
 * Stores the messages of a dialog's query-messages reply (DialogManager.handleMessagesResponse): one row per message
 * with a server sequence (the consumer's own as SENT, the others' as RECEIVED, time moved by the clock difference),
 * then their texts (DialogMessagesUpdateTask), then the dialog's last server sequence; with triggerEvents the screen
 * gets the dialog's messages again.
 */
public final class QueriedMessagesSaveTask implements Task {
    public final ConversationManager messages;
    public final ArrayList queried;
    public final String dialogId;
    public final String consumerId;
    public final String targetId;
    public final String brandId;
    public final boolean triggerEvents;
    public final ConversationSession dialog;
    public final boolean isAsync;
    public final String conversationId;
    public final long clockDiff;

    public QueriedMessagesSaveTask(ConversationManager messages, ArrayList queried, String dialogId, String consumerId, String targetId, String brandId, boolean triggerEvents, ConversationSession dialog, boolean isAsync, String conversationId, long clockDiff) {
        this.messages = messages;
        this.queried = queried;
        this.dialogId = dialogId;
        this.consumerId = consumerId;
        this.targetId = targetId;
        this.brandId = brandId;
        this.triggerEvents = triggerEvents;
        this.dialog = dialog;
        this.isAsync = isAsync;
        this.conversationId = conversationId;
        this.clockDiff = clockDiff;
    }

    @Override
    public Object call() {
        // Starts from the stored value, so the result never drops. For example, a stored 10 with
        // replies at 4 and 7 keeps 10.
        int lastSequence = dialog.lastServerSequence;
        for (Object item : queried) {
            MessageContent content = (MessageContent) item;
            // Contents with a negative sequence get no row and do not count toward the last
            // sequence.
            if (content.sequence < 0) {
                continue;
            }
            // With a null consumerId, every message is stored as AGENT and RECEIVED.
            boolean own = consumerId != null && consumerId.equals(content.originatorId);
            // The text is left empty here. The time is shifted by clockDiff: a server time of 1000
            // with a clockDiff of 250 gives 1250.
            MessagingChatMessage message = new MessagingChatMessage(content.originatorId, "", content.serverTimestamp + clockDiff, dialogId, content.eventId,
                    own ? MessageType.CONSUMER : MessageType.AGENT, own ? MessageState.SENT : MessageState.RECEIVED, content.sequence,
                    content.event == null ? "text/plain" : content.event.contentType, EncryptionVersion.VERSION_1);
            messages.database.insertOrReplace(ConversationManager.toContentValues(message));
            lastSequence = Math.max(lastSequence, content.sequence);
        }
        // Runs on this thread after the rows exist and receives the whole list, skipped contents
        // included.
        new DialogMessagesUpdateTask(messages, queried, dialogId).call();
        dialog.lastServerSequence = lastSequence;
        Logger.debug("AmsMessages", "saved " + queried.size() + " queried messages of dialog " + dialogId + " (conversation " + conversationId + "), last sequence " + lastSequence);
        if (triggerEvents) {
            messages.notifyDialogMessagesChanged(dialogId);
        }
        return null;
    }
}
