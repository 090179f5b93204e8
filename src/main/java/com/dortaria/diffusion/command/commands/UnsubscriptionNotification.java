/*
 * Immutable value pairing a topic ID with the reason for an unsubscription. The protocol-specific
 * serialisers write and read it, and equality, hashing and the string form use both fields.
 */
package com.dortaria.diffusion.command.commands;

import com.dortaria.diffusion.client.features.Topics;

import net.jcip.annotations.Immutable;

/**
 * Unsubscription notification (from server) that the client was unsubscribed from
 * a topic
 *
 */
@Immutable
public final class UnsubscriptionNotification {

    /**
     * Numeric topic ID, carried on the wire as a 32-bit integer.
     */
    private final int theTopicId;

    /**
     * Must be non-null, because hashCode dereferences it.
     */
    private final Topics.UnsubscribeReason theReason;

    /**
     * Constructor.
     *
     * @param topicId
     * @param reason
     */
    public UnsubscriptionNotification(
            int topicId,
            Topics.UnsubscribeReason reason) {
        theTopicId = topicId;
        theReason = reason;
    }

    /**
     * @return the topicId
     */
    public int getTopicId() {
        return theTopicId;
    }

    /**
     * @return the reason
     */
    public Topics.UnsubscribeReason getReason() {
        return theReason;
    }

    @Override
    public int hashCode() {
        // Enum hash codes come from object identity and can differ between JVM runs, so this hash
        // is consistent only within one process. Two notifications with the same reason and topic
        // IDs 7 and 9 differ in hash by exactly 2.
        return ((theReason.hashCode() + 31) * 31) + theTopicId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UnsubscriptionNotification other = (UnsubscriptionNotification) obj;
        // Reasons are enum constants, so reference comparison is enough.
        return theTopicId == other.theTopicId &&
                theReason == other.theReason;
    }

    @Override
    public String toString() {
        // For example, topic 42 with reason REMOVAL gives "UnsubscriptionNotification : 42
        // REMOVAL".
        StringBuilder stringBld = new StringBuilder(this.getClass().getSimpleName());
        stringBld.append(" : ").append(theTopicId).append(' ').append(theReason);
        return stringBld.toString();
    }

}
