package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.client.features.control.topics.TopicAddFailReason;

import net.jcip.annotations.Immutable;

/**
 * Response to a request to add a topic.
 *
 */
@Immutable
public final class AddTopicResponse {
    /**
     * Non-failure responses carry no reason, so shared instances are used. The private constructor
     * means FAIL is only produced by the reason constructor.
     */
    public static final AddTopicResponse OK = new AddTopicResponse(Status.OK);
    public static final AddTopicResponse OK_CACHED = new AddTopicResponse(Status.OK_CACHED);
    public static final AddTopicResponse RECACHE = new AddTopicResponse(Status.CACHE_FAILURE);

    private final Status theStatus;
    private final TopicAddFailReason theFailReason;

    /**
     * Constructor.
     *
     * @param status the response status
     */
    private  AddTopicResponse(Status status) {
        theStatus = status;
        theFailReason = null;
    }

    /**
     * Constructor.
     *
     * @param reason the reason for failure
     */
    public AddTopicResponse(TopicAddFailReason reason) {
        // This constructor always yields FAIL, and the reason is the only state that varies.
        theStatus = Status.FAIL;
        theFailReason = reason;
    }

    /**
     * @return topic response status
     */
    public Status getStatus() {
        return theStatus;
    }

    /**
     * The {@link TopicAddFailReason reason} for add failure, if applicable.
     * @return reason or <code>null</code> if not applicable
     */
    public TopicAddFailReason getFailReason() {
        return theFailReason;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (!getClass().equals(obj.getClass())) {
            return false;
        }

        final AddTopicResponse other = (AddTopicResponse) obj;
        // Reasons are compared by identity, which holds for enum constants. For other statuses the
        // reason is null and only the status is compared.
        if (theStatus == Status.FAIL) {
            return other.theStatus == Status.FAIL
                && theFailReason == other.theFailReason;
        } else {
            return theStatus == other.theStatus;
        }
    }

    @Override
    public int hashCode() {
        // Status hash times 31 plus 17. FAIL adds 31 times the reason hash, so a FAIL response
        // requires a non-null reason here.
        int hash = theStatus.hashCode() * 31 + 17;
        if (theStatus == Status.FAIL) {
            hash = hash + theFailReason.hashCode() * 31;
        }
        return hash;
    }

    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("Add Topic Response : ");
        b.append(theStatus);
        if (theStatus == Status.FAIL) {
            b.append('=');
            b.append(theFailReason);
        }
        return b.toString();
    }

    /**
     * Status of AddTopicResponse.
     */
    public enum Status {
        /**
         * Successful add.
         *
         */
        OK,

        /**
         * Successful cached add.
         */
        OK_CACHED,

        /**
         * Failed to add topic.
         *
         */
        FAIL,

        /**
         * The topic details were not correctly set in the cache.
         */
        CACHE_FAILURE
    }
}
