package com.dortaria.diffusion.conversation;

import net.jcip.annotations.Immutable;

/**
 * A unique conversation identifier.
 *
 */
@Immutable
public final class ConversationId implements Comparable<ConversationId> {

    /**
     * Special CID value for one-way messages.
     */
    public static final ConversationId ONEWAY_CID = new ConversationId(0L);


    /**
     * Zero is reserved for one-way messages. The default generator starts at 1, so it never hands
     * out ONEWAY_CID.
     */
    private final long id;

    /**
     * Construct.
     */
    public ConversationId(long id) {
        this.id = id;
    }

    /**
     * @return the numeric value.
     */
    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low 32, the same mixing Long.hashCode uses, so ids above
        // 2^32 still spread.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // no need to check the cast, already have the correct class
        final ConversationId other = (ConversationId) obj;
        return id == other.id;
    }

    @Override
    public int compareTo(ConversationId other) {
        if (this == other) {
            return 0;
        }

        // Long.compare avoids the overflow a subtraction would hit, for example when comparing
        // Long.MIN_VALUE with 1.
        return Long.compare(id, other.id);
    }

    @Override
    public String toString() {
        // Yields "<42>" for id 42. Use getStringRepresentation when the text must parse back.
        return String.format("<%d>", id);
    }

    /**
     * Get the string representation.
     *
     * @deprecated
     * @return String representation
     */
    @Deprecated
    public String getStringRepresentation() {
        return Long.toString(id);
    }

    /**
     * @param cid  String representation
     * @return new ConversationId
     * @deprecated
     */
    @Deprecated
    public static ConversationId fromStringRepresentation(String cid) {
        // Accepts any long, including negatives and zero, since no range check is made.
        try {
            final long value = Long.parseLong(cid);
            return new ConversationId(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a ConversationID: " + cid, e);
        }
    }

}
