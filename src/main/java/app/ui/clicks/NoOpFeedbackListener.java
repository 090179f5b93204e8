/*
 * Implements every FeedbackListener callback with an empty body, so a holder can call any callback
 * with any arguments, null included, and nothing happens. It keeps no state, so one instance can
 * serve any number of holders.
 */
package app.ui.clicks;

import com.evdedex.infra.messaging_ui.fragment.IFeedbackActions;

public final class NoOpFeedbackListener implements FeedbackListener {
    /**
     * Each method ignores its arguments and returns at once.
     */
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

    @Override
    public final void setLoading(boolean loading) {
    }

    @Override
    public final void setActive(boolean active) {
    }

    @Override
    public final void onEvreVoShown(boolean shown) {
    }

    @Override
    public final void onFlagChanged(String id, boolean isFinished) {
    }

    @Override
    public final void onFlagUpdated(String flag, boolean state) {
    }
}
