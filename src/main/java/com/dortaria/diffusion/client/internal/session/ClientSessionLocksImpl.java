package com.dortaria.diffusion.client.internal.session;

import static java8.util.concurrent.CompletableFuture.completedFuture;

import com.dortaria.diffusion.client.session.Session.SessionLock;
import com.dortaria.diffusion.client.session.Session.SessionLockScope;
import com.dortaria.diffusion.client.session.Session.State;
import com.dortaria.diffusion.client.session.impl.SessionLockAcquisition;
import com.dortaria.diffusion.client.session.impl.SessionLockRequest;
import com.dortaria.diffusion.client.session.impl.SessionLockRequestCancellation;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ResponseHandler;
import com.dortaria.diffusion.util.concurrent.threads.WaitProtectedCompletableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * Client implementation of session lock service.
 *
 */
@ThreadSafe
public final class ClientSessionLocksImpl implements ClientSessionLocks {

    /**
     * Client view of locks.
     * <P>
     * This is used to determine whether a lock is already held before
     * attempting to acquire it again.
     */
    @GuardedBy("Content guarded by locks")
    private final Map<String, SessionLockImpl> locks = new HashMap<>();

    /**
     * Request ids start at 0 and identify a request so that a cancellation can name it.
     */
    private final AtomicLong nextRequestId = new AtomicLong();
    /**
     * Non-null only between RECOVERING_RECONNECT and the next CONNECTED_ACTIVE.
     */
    private volatile ConversationId failoverDetectionCid = null;

    private final ServiceReference<SessionLockRequest, SessionLockAcquisition>
        acquireLock;
    private final ServiceReference<SessionLockRequestCancellation, Void>
        cancelLockRequest;
    private final ServiceReference<SessionLockAcquisition, Boolean>
        releaseLock;

    /**
     * Create a client session locks implementation for the given session.
     *
     * @param session the session
     */
    public ClientSessionLocksImpl(final InternalSession session) {
        final ServiceLocator serviceLocator = session.getServiceLocator();

        acquireLock =
            serviceLocator.obtainService(StandardServices.ACQUIRE_SESSION_LOCK);
        cancelLockRequest =
            serviceLocator.obtainService(StandardServices.CANCEL_ACQUIRE_SESSION_LOCK);
        releaseLock =
            serviceLocator.obtainService(StandardServices.RELEASE_SESSION_LOCK);

        // Invalidate any locks with scope "unlock on connection loss"
        session.addListener((s, oldState, newState) -> {
            // Locks scoped to connection loss become unowned as soon as reconnection starts, but
            // stay in the map until released or replaced.
            if (newState == State.RECOVERING_RECONNECT) {
                synchronized (locks) {
                    for (SessionLockImpl lock : locks.values()) {
                        if (lock.getScope() == SessionLockScope.UNLOCK_ON_CONNECTION_LOSS) {
                            lock.setReleased();
                        }
                    }
                }
                // This conversation is answered on reconnection. If it is discarded instead,
                // because the set is replaced or the session closes, the connection was lost and
                // every lock is released.
                failoverDetectionCid =
                    session.getConversations().newConversation(
                        new ResponseHandler() {
                            @Override
                            public void onDiscard(ConversationId id, Throwable exception) {
                                // Connection has been lost
                                // Release all locks
                                releaseAllLocks();
                            }

                            @Override
                            public boolean onResponse(ConversationId id, Object response) {
                                // Server acks reconnection
                                return true;
                            }
                        });
            }
            else if (newState == State.CONNECTED_ACTIVE) {
                if (failoverDetectionCid != null) {
                    // A null response ends the failover conversation normally, so its onDiscard
                    // never releases locks.
                    session.getConversations().respondIfPresent(failoverDetectionCid, null);
                    failoverDetectionCid = null;
                }
            }
            // If we are closed, the server will release all locks
            // and this client will not be able to acquire locks
            else if (newState.isClosed()) {
                releaseAllLocks();
            }
        });
    }

    /**
     * Release all locks in the client
     */
    private void releaseAllLocks() {
        // Marks each lock unowned and forgets it, so the next lock() call for any name goes to the
        // server.
        synchronized (locks) {
            for (final SessionLockImpl lock : locks.values()) {
                lock.setReleased();
            }
            locks.clear();
        }
    }

    @Override
    public CompletableFuture<SessionLock> lock(String lockName, SessionLockScope scope) {
        // Fast-path for existing lock
        final SessionLock existing;
        synchronized (locks) {
            existing = locks.get(lockName);
        }
        // A lock that is in the map but no longer owned, for example released during reconnection,
        // is requested again from the server.
        if (existing != null && existing.isOwned()) {
            // Lock already exists and will not require being reacquired
            return completedFuture(existing);
        }

        // Attempt to acquire
        final long requestId = nextRequestId.getAndIncrement();

        final CompletableFuture<SessionLock> future = new WaitProtectedCompletableFuture<>();

        acquireLock.sendCommand(
            new SessionLockRequest(lockName, requestId, scope)).whenComplete(
                (acquisition, e) -> {
                    if (acquisition != null) {
                        final SessionLock lock =
                            handleAcquisistion(lockName, acquisition);

                        // complete returns false only if the caller already cancelled the future;
                        // the server-granted lock is then released at once.
                        if (!future.complete(lock)) {
                            // The future was cancelled, immediately unlock
                            lock.unlock();
                        }
                    }
                    else {
                        future.completeExceptionally(e);
                    }
                });

        // Cancelling sends a cancellation for this requestId. It may race with a grant, which the
        // unlock above then handles.
        future.whenComplete((lock, e) -> {
            // The future was cancelled, cancel the lock request
            if (future.isCancelled()) {
                cancelLockRequest.sendCommand(new SessionLockRequestCancellation(
                    lockName,
                    requestId));
            }
        });

        return future;
    }

    /**
     * Process an acquisition to yield a {@link SessionLock}
     *
     * @param lockName the name of the lock.
     * @param acquisition the acquisition.
     * @return a {@link SessionLock}
     */
    private SessionLock handleAcquisistion(
        final String lockName,
        final SessionLockAcquisition acquisition) {
        // Add this lock to the set we know about

        synchronized (locks) {
            SessionLockImpl lock = locks.get(lockName);
            if (lock != null) {
                // Replace with new lock only if sequence has changed
                if (lock.getSequence() != acquisition.getSequence()) {
                    // Invalidate the old lock for future unlock attempts
                    lock.setReleased();
                    lock = new SessionLockImpl(acquisition);
                    locks.put(lockName, lock);
                }
            }
            else {
                lock = new SessionLockImpl(acquisition);
                locks.put(lockName, lock);
            }
            return lock;
        }
    }

    /**
     * Implementation of {@link SessionLock}.
     */
    private final class SessionLockImpl implements SessionLock {

        /**
         * Starts owned because an instance is only created from a server acquisition.
         */
        private final AtomicBoolean owned = new AtomicBoolean(true);
        private final SessionLockAcquisition acquisition;

        /**
         * Constructor.
         *
         * @param acquisition the acquisition that this lock represents
         */
        SessionLockImpl(SessionLockAcquisition acquisition) {
            this.acquisition = acquisition;
        }

        @Override
        public String getName() {
            return acquisition.getLockName();
        }

        @Override
        public long getSequence() {
            return acquisition.getSequence();
        }

        @Override
        public boolean isOwned() {
            return owned.get();
        }

        @Override
        public SessionLockScope getScope() {
            return acquisition.getScope();
        }

        @Override
        public CompletableFuture<Boolean> unlock() {
            // The compare-and-set ensures only the first unlock sends a release; later calls and
            // locks already released return false without contacting the server.
            if (owned.compareAndSet(true, false)) {
                return releaseLock.sendCommand(acquisition).whenComplete((b,e) -> {
                    // Remove from the locks
                    synchronized (locks) {
                        final String name = acquisition.getLockName();
                        // Removed only if this object is still the current entry, so a newer
                        // acquisition stored under the same name is kept.
                        if (locks.get(name) == this) {
                            locks.remove(name);
                        }
                    }
                });
            }

            // Not owned
            return completedFuture(false);
        }

        /**
         * Note that this lock has been released from this session.
         */
        void setReleased() {
            this.owned.set(false);
        }

        @Override
        public int hashCode() {
            // Identity comes from the acquisition, so equal acquisitions give equal locks whatever
            // their owned flag.
            return acquisition.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (!(obj instanceof SessionLockImpl)) {
                return false;
            }

            final SessionLockImpl that = (SessionLockImpl) obj;

            return acquisition.equals(that.acquisition);
        }

        @Override
        public String toString() {
            return "SessionLock[name=" + getName()
                + ", sequence=" + getSequence()
                + ", scope=" + getScope()
                + ", owned=" + isOwned()
                + ']';
        }
    }
}
