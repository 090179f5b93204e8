package app.ui.clicks;

import com.evdedex.infra.messaging_ui.fragment.IFeedbackActions;

/**
 * Receives state changes from the feedback UI. Each method reports one kind of change.
 */
public interface FeedbackListener {
    void onEnabledChanged(boolean enabled);
    void onRatingChanged(boolean isRated, IFeedbackActions feedbackDetails);
    void onSessionChanged(IFeedbackActions details);
    void onStateChanged(String type, boolean connected);
    void onStatusChanged(String status, boolean connected);
    void onTypingChanged(boolean typing);
    void onVisibilityChanged(boolean visible);
}
