package app.ui.clicks;

/**
 * The conversation screen as the message list, its click listeners and the appointment scheduler hold it: they keep
 * it under this type and reach the screen by casting to {@link ConversationFragment}, which implements it.
 */
public interface ConversationCallbacks {
}
