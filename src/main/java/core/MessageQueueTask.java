package core;

import app.chat.dialog.ConversationStore;
import logging.Logger;

/**
 * The users-table job ConnectingState runs on the DB thread when the IDP reports the user or its
 * token expired: kind 0 removes the expired consumer's stored user row (the AmsUsers "clear consumer
 * from DB" step), so the next connection registers a new consumer.
 */
public final class MessageQueueTask implements Runnable {
    private final ConversationStore usersStore;
    private final String consumerId;
    private final int kind;

    public MessageQueueTask(ConversationStore usersStore, String consumerId, int kind) {
        this.usersStore = usersStore;
        this.consumerId = consumerId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (consumerId == null) {
                return;
            }
            int removed = usersStore.database.delete("originatorId=?", new String[]{consumerId});
            Logger.debug("AmsUsers", "clearConsumerFromDB: removed " + removed + " user row(s)");
        }
    }
}
