package menu;

/**
 * Declared by the conversation screen (app.ui.clicks.ConversationFragment implements it). No file in the tree calls
 * a member through this type, so it has none: what the feedback UI would report through it is not shown.
 */
public interface ChatFeedbackListener {
}
