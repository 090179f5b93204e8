package chat;

/**
 * The chat state a ChatStateEvent publishes (app.request.PublishEventMessage writes its name): the
 * consumer's presence for the active dialog, as messages.PresenceUpdate sends it (the values of
 * presence.PresenceStatus, its only sender).
 */
public enum ChatState {
    ACTIVE,
    BACKGROUND
}
