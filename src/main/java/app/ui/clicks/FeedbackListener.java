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

    // What the conversation screen passes on to its host (which of the slots above each one was is not shown).
    void setLoading(boolean loading);
    void setActive(boolean active);
    void onEvreVoShown(boolean shown);
    void onFlagChanged(String id, boolean isFinished);
    void onFlagUpdated(String flag, boolean state);
}
