package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.SessionEstablishmentException;
import org.picocontainer.Startable;

import java.util.HashSet;
import java.util.Set;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * Tracks created sessions so they can be closed when the client container
 * stops.
 */
@ThreadSafe
public final class OutboundSessions implements Startable {

    @GuardedBy("Content guarded by sessions")
    private final Set<InternalSession> sessions = new HashSet<>();

    /**
     * Guarded by the sessions set's monitor, not by a lock of its own. Once set to true by stop,
     * it is never reset.
     */
    @GuardedBy("Content guarded by sessions")
    private boolean stopped = false;

    /**
     * Registers the session so it can be eventually closed. If already
     * stopped, the session is closed and establishment fails.
     */
    void add(InternalSession session) {
        synchronized (sessions) {
            if (stopped) {
                // Closes the session before throwing, so a session created after stop is not left
                // open and untracked.
                session.close();
                throw new SessionEstablishmentException(
                    new IllegalStateException("Global dependencies not started"));
            }
            sessions.add(session);
        }
    }

    /**
     * Deregisters the session, unless already stopped.
     */
    void remove(InternalSession session) {
        synchronized (sessions) {
            // Skipped after stop, because stop sets this flag before looping. A same-thread remove
            // reached from session.close() (the monitor is reentrant) then leaves the set
            // untouched while it is being iterated.
            if (!stopped) {
                sessions.remove(session);
            }
        }
    }

    /**
     * add and remove work before start, because stopped starts out false.
     */
    @Override
    public void start() {
        // No-op
    }

    @Override
    public void stop() {
        synchronized (sessions) {
            // Set before closing anything, so that concurrent adds fail rather than join a set
            // that is about to be cleared.
            stopped = true;
            for (InternalSession session : sessions) {
                session.close();
            }
            // Cleared after the loop rather than during it, to avoid modifying the set while
            // iterating over it.
            sessions.clear();
        }
    }
}
