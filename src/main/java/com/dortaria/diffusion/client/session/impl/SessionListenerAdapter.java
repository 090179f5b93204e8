/*
 * Lets a public Session.Listener receive internal session state changes. The listener is passed
 * the public Session wrapper in place of the internal session. A failure in the listener is logged
 * and reported to the internal session's error handler. Equality and hashing depend only on the
 * wrapped listener, so a freshly built adapter can remove one added earlier.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.logs.i18n.I18nLogger;

import org.slf4j.Logger;

/**
 * Adapter from InternalSessionListener to a SessionListener.
 */
final class SessionListenerAdapter implements InternalSession.InternalSessionListener{
    private static final Logger LOG = I18nLogger.getLogger(SessionListenerAdapter.class);

    /**
     * The public session handed to the listener, kept apart from the InternalSession parameter of
     * onSessionEvent.
     */
    private final Session session;
    private final Session.Listener sessionListener;

    SessionListenerAdapter(Session session, Session.Listener sessionListener){
        this.session = session;
        this.sessionListener = sessionListener;
    }

    @Override
    public void onSessionEvent(
            InternalSession session,
            Session.State oldState,
            Session.State newState) {

        try {
            // this.session is the public wrapper; the unqualified session parameter below is the
            // internal session, used only to reach its error handler.
            sessionListener.onSessionStateChanged(this.session, oldState, newState);
        } catch (Exception e) {
            LOG.error("SESSION_LISTENER_EXCEPTION", sessionListener, e);
            session.getErrorHandler().notifyError(new SessionErrorImpl(e.toString(), e));
        } catch (Throwable e) {
            // Any other Throwable, such as an Error, is logged and reported the same way, then
            // rethrown.
            LOG.error("SESSION_LISTENER_EXCEPTION", sessionListener, e);
            session.getErrorHandler().notifyError(new SessionErrorImpl(e.toString(), e));
            throw e;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only the wrapped listener.
        return sessionListener.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (obj == null || !obj.getClass().equals(SessionListenerAdapter.class)) {
            return false;
        }

        SessionListenerAdapter other = (SessionListenerAdapter) obj;

        return sessionListener.equals(other.sessionListener);
    }

}
