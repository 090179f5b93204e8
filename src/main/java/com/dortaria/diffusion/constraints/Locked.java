package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.java7.Java7;

import net.jcip.annotations.Immutable;

/**
 * Describes an update constraint when attempting to update a value using a
 * session lock.
 */
@Immutable
public final class Locked implements UpdateConstraint {

    /** The lock name. */
    private final String lockName;

    /** The lock sequence. */
    private final long sequence;

    /**
     * Create the update constraint.
     *
     * @param lock the lock object.
     */
    Locked(Session.SessionLock lock) {
        // Takes only the name and sequence, so the constraint keeps no reference to the lock
        // object.
        this(lock.getName(), lock.getSequence());
    }

    /**
     * Create the update constraint.
     *
     * @param lockName the session lock name.
     * @param lockSequence the session lock sequence.
     */
    public Locked(String lockName, long lockSequence) {
        this.lockName = lockName;
        this.sequence = lockSequence;
    }

    /**
     * @return the session lock name.
     */
    public String getLockName() {
        return lockName;
    }

    /**
     * @return the session lock sequence.
     */
    public long getSequence() {
        return sequence;
    }

    @Override
    public UpdateConstraint and(UpdateConstraint that) {
        return new Conjunction(this, that);
    }

    @Override
    public String toString() {
        return "Locked[" + lockName + ", " + sequence + ']';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Locked locked = (Locked) o;

        // lockName must be non-null, since both equals and hashCode dereference it.
        return lockName.equals(locked.lockName) && sequence == locked.sequence;
    }

    @Override
    public int hashCode() {
        int result = lockName.hashCode();
        // Combines the name and sequence hashes so that constraints equal under equals hash
        // equally.
        result = 31 * result + Java7.longHashCode(sequence);
        return result;
    }
}
