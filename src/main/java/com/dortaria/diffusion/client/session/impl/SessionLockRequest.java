/*
 * Holds an immutable request for a lock: the lock name, a request identifier and the scope.
 * Equality and hashing cover all three fields, in the same pattern as SessionLockAcquisition.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.java7.Java7;

import net.jcip.annotations.Immutable;

/**
 * Message requesting a lock.
 *
 */
@Immutable
public final class SessionLockRequest {

    private final String lockName;
    /**
     * SessionLockRequestCancellation carries this same name and id pair, without a scope.
     */
    private final long requestId;
    private final Session.SessionLockScope scope;

    /**
     * Constructor.
     *
     * @param lockName the lock name
     * @param requestId request identifier
     * @param scope the lock scope
     */
    public SessionLockRequest(String lockName, long requestId, Session.SessionLockScope scope) {
        this.lockName = lockName;
        this.requestId = requestId;
        this.scope = scope;
    }

    /**
     * @return the lockName
     */
    public String getLockName() {
        return lockName;
    }

    /**
     * @return the requestId
     */
    public long getRequestId() {
        return requestId;
    }

    /**
     * @return the scope
     */
    public Session.SessionLockScope getScope() {
        return scope;
    }

    @Override
    public int hashCode() {

        // Throws NullPointerException if lockName or scope is null; the fields are combined with
        // the multiply-by-31 scheme.
        int result = lockName.hashCode();
        result = 31 * result + Java7.longHashCode(requestId);
        result = 31 * result + scope.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionLockRequest)) {
            return false;
        }
        SessionLockRequest other = (SessionLockRequest) obj;

        // Scope is compared with ==, which is enough for enum constants; the name is compared by
        // value.
        return requestId == other.requestId &&
               scope == other.scope &&
               lockName.equals(other.lockName);
    }

    @Override
    public String toString() {
        // Unlike the acquisition message, there is no space after the first comma, so a request
        // prints like "SessionLockRequest[a,3, UNLOCK_ON_SESSION_LOSS]".
        return "SessionLockRequest[" + lockName + "," + requestId + ", " + scope + "]";
    }
}
