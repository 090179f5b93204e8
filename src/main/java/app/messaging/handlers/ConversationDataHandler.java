package app.messaging.handlers;

import app.chat.dialog.ConversationData;

/** Takes a conversation read from the server or the store (ActionCallback kind 10 hands its result here). */
public interface ConversationDataHandler {
    void handle(ConversationData conversation);
}
