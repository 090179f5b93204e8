package app.ui.clicks;

/**
 * Receives state changes from the feedback UI. Each method reports one kind of change.
 */
public interface FeedbackListener {
    void onEnabledChanged(boolean enabled);
    void onRatingChanged(boolean isRated, FeedbackDetails feedbackDetails);
    void onSessionChanged(FeedbackDetails details);
    void onStateChanged(String type, boolean connected);
    void onStatusChanged(String status, boolean connected);
    void onTypingChanged(boolean typing);
    void onVisibilityChanged(boolean visible);
}
