package app.ui.clicks;

import com.evdedex.infra.messaging_ui.fragment.IFeedbackActions;

/**
 * Listener that ignores every feedback event, for use where no reaction is wanted.
 */
public final class NoOpFeedbackListener implements FeedbackListener {
    @Override
    public final void onStatusChanged(String status, boolean statusConnection) {
    }

    @Override
    public final void onStateChanged(String type, boolean stateConnection) {
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onTypingChanged(boolean typing) {
    }

    @Override
    public final void onRatingChanged(boolean isRated, IFeedbackActions feedbackDetails) {
    }

    @Override
    public final void onSessionChanged(IFeedbackActions details) {
    }

    @Override
    public final void onEnabledChanged(boolean result) {
    }
}
