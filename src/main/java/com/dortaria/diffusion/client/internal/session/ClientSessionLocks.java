package com.dortaria.diffusion.client.internal.session;

import com.dortaria.diffusion.client.session.Session.SessionLock;
import com.dortaria.diffusion.client.session.Session.SessionLockScope;

import java8.util.concurrent.CompletableFuture;

/**
 * A client implementation of session lock acquisition.
 *
 */
public interface ClientSessionLocks {

    /**
     * Acquire the lock with the given name.
     *
     * @param lockName the name of the lock
     * @param scope the scope to apply
     * @return future returning the lock
     */
    CompletableFuture<SessionLock> lock(String lockName, SessionLockScope scope);
}
