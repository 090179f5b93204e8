package com.dortaria.diffusion.client.internal.session;

import com.dortaria.diffusion.client.internal.session.InternalSession.InternalSessionListener;
import com.dortaria.diffusion.client.session.Session.State;

/**
 * An internal session lister that removes itself once closed and performs
 * some action (to be subclassed).
 * <P>
 *
 */
public abstract class ClosedSessionListener
    implements InternalSessionListener {
    @Override
    public void onSessionEvent(
        InternalSession session,
        State oldState,
        State newState) {
        // Removes itself before acting, so onClosed runs at most once for this listener even if
        // further closed states are reported.
        if (newState.isClosed()) {
            session.removeListener(this);
            onClosed();
        }
    }

    /**
     * Notification that the session has closed.
     */
    public abstract void onClosed();
}
