package com.dortaria.diffusion.client.features.control.topics;

/**
 * Reasons why adding a topic can fail.
 */
public enum TopicAddFailReason {
    /**
     * The topic already exists.
     */
    EXISTS,

    /**
     * The topic already exists but with a different specification.
     */
    EXISTS_MISMATCH,

    /**
     * The topic name is not valid.
     */
    INVALID_NAME,

    /**
     * The topic details are not valid.
     */
    INVALID_DETAILS,

    /**
     * There was an error in user code.
     * This is no longer used.
     */
    @Deprecated
    USER_CODE_ERROR,

    /**
     * The client session does not have permissions to add the topic.
     */
    PERMISSIONS_FAILURE,

    /**
     * There was an error initialising a new topic.
     * This is no longer used.
     */
    @Deprecated
    INITIALISE_ERROR,

    /**
     * An unexpected failure reason.
     */
    UNEXPECTED_ERROR,

    /**
     * Failed to add the topic because there is a cluster re-partition.
     */
    CLUSTER_REPARTITION,

    /**
     * The limit on the number of topics set by the server license has been
     * reached.
     */
    EXCEEDED_LICENSE_LIMIT,

    /**
     * The parent of the topic was not an appropriate type.
     */
    INCOMPATIBLE_PARENT,

    /**
     * The topic is incompatible with its master.
     */
    INCOMPATIBLE_MASTER,

    /**
     * The topic already exists but the existing topic's definition is
     * incompatible with the requested specification.
     */
    EXISTS_INCOMPATIBLE
}
