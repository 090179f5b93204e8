/*
 * Holds an immutable cancellation that names a lock request by lock name and request id, with no
 * scope. Equality and hashing use both fields.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.java7.Java7;

import net.jcip.annotations.Immutable;

/**
 * Message to cancel a lock request.
 *
 */
@Immutable
public final class SessionLockRequestCancellation {

    private final String lockName;
    private final long requestId;

    /**
     * Constructor.
     *
     * @param lockName the lock name
     * @param requestId request identifier
     */
    public SessionLockRequestCancellation(String lockName, long requestId) {
        this.lockName = lockName;
        this.requestId = requestId;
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

    @Override
    public int hashCode() {

        // Throws NullPointerException if lockName is null; the id's hash is folded in with
        // multiplier 31.
        int result = lockName.hashCode();
        result = 31 * result + Java7.longHashCode(requestId);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionLockRequestCancellation)) {
            return false;
        }
        SessionLockRequestCancellation other = (SessionLockRequestCancellation) obj;

        // Both the id and the name must match for two cancellations to be equal.
        return requestId == other.requestId &&
               lockName.equals(other.lockName);
    }

    @Override
    public String toString() {
        return "SessionLockRequestCancellation[" + lockName + "," + requestId + "]";
    }
}
