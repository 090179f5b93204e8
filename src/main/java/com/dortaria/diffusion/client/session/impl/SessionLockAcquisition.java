/*
 * Holds an immutable record of a granted lock: its name, a sequence number and its scope. All
 * fields are final, with no setters. Equality and hashing cover all three fields.
 */
package com.dortaria.diffusion.client.session.impl;

import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.java7.Java7;

import net.jcip.annotations.ThreadSafe;

/**
 * Message indicating successful lock acquisition.
 *
 */
@ThreadSafe
public final class SessionLockAcquisition {

    private final String lockName;
    private final long sequence;
    private final Session.SessionLockScope scope;

    /**
     * Constructor
     *
     * @param lockName the lock name
     * @param sequence the sequence number
     * @param scope the lock scope
     */
    public SessionLockAcquisition(String lockName, long sequence, Session.SessionLockScope scope) {
        this.lockName = lockName;
        this.sequence = sequence;
        this.scope = scope;
    }

    /**
     * @return the lockName
     */
    public String getLockName() {
        return lockName;
    }

    /**
     * @return the sequence
     */
    public long getSequence() {
        return sequence;
    }

    /**
     * @return the scope
     */
    public Session.SessionLockScope getScope() {
        return scope;
    }

    @Override
    public int hashCode() {

        // Throws NullPointerException if lockName is null, as does scope below; the fields are
        // combined with the usual multiply-by-31 scheme.
        int result = lockName.hashCode();
        result = 31 * result + Java7.longHashCode(sequence);
        result = 31 * result + scope.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SessionLockAcquisition)) {
            return false;
        }
        SessionLockAcquisition other = (SessionLockAcquisition) obj;

        // The cheap long comparison runs first. Scope is compared with ==, which matches enum
        // constants.
        return sequence == other.sequence &&
               scope == other.scope &&
               lockName.equals(other.lockName);
    }

    @Override
    public String toString() {
        // For example, lock "a" with sequence 7 and UNLOCK_ON_SESSION_LOSS prints as
        // "SessionLockAcquisition[a, 7, UNLOCK_ON_SESSION_LOSS]".
        return "SessionLockAcquisition[" + lockName + ", " + sequence + ", " + scope + "]";
    }
}
