package com.dortaria.diffusion.client.callbacks;

/**
 * Indicates the reason for an error. Expected errors will be indicated by an
 * instance of ErrorReason.
 *
 * <p>
 * Applications may create their own reason codes.
 */
public final class ErrorReason {

    /**
     * Communication with the server failed.
     */
    public static final ErrorReason COMMUNICATION_FAILURE =
        new ErrorReason(100, "Communication with server failed");

    /**
     * Client session is closed.
     */
    public static final ErrorReason SESSION_CLOSED =
        new ErrorReason(101, "Session is closed");

    /**
     * Request timed out.
     */
    public static final ErrorReason REQUEST_TIME_OUT =
        new ErrorReason(102, "Request time out");

    /**
     * Access was denied for the client to perform the request.
     */
    public static final ErrorReason ACCESS_DENIED =
        new ErrorReason(103, "Access denied");

    /**
     * The request failed because an unsupported service was used.
     */
    public static final ErrorReason UNSUPPORTED =
        new ErrorReason(104, "Unsupported service");

    /**
     * An application callback threw an exception.
     */
    public static final ErrorReason CALLBACK_EXCEPTION =
        new ErrorReason(
            105,
            "An application callback threw an exception. "
                + "Check logs for more information.");

    /**
     * The data sent was invalid.
     */
    public static final ErrorReason INVALID_DATA =
        new ErrorReason(
            106,
            "Invalid data.");

    /**
     * No session was found.
     */
    public static final ErrorReason NO_SUCH_SESSION =
        new ErrorReason(107, "No session was found");

    /**
     * The datatype is incompatible.
     */
    public static final ErrorReason INCOMPATIBLE_DATATYPE =
        new ErrorReason(
            108,
            "Datatype is incompatible");

    /**
     * A message was not handled.
     */
    public static final ErrorReason UNHANDLED_MESSAGE =
        new ErrorReason(109, "A message was not handled");

    /**
     * The cluster was repartitioning and the request could not be routed.
     */
    public static final ErrorReason CLUSTER_REPARTITION =
        new ErrorReason(110, "The cluster was repartitioning and the request could not be routed.");

    /**
     * The operation could not be performed as the topic is managed by a component that prohibits external updates.
     */
    public static final ErrorReason INCOMPATIBLE_STATE =
        new ErrorReason(
            111,
            "Topic operation not performed because it is managed by "
                + "a component that prohibits external updates");


    /**
     * A conflicting registration exists on the same branch of the topic tree.
     */
    public static final ErrorReason TOPIC_TREE_REGISTRATION_CONFLICT =
        new ErrorReason(
            200,
            "A conflicting registration exists on the same branch "
                + "of the topic tree");

    /**
     * Conflict with an existing handler.
     */
    public static final ErrorReason HANDLER_CONFLICT =
        new ErrorReason(201, "Conflict with existing handler");

    /**
     * Invalid path.
     */
    public static final ErrorReason INVALID_PATH =
        new ErrorReason(202, "Invalid path");

    /**
     * The reason code, which can be programatically interrogated.
     */
    private final int reasonCode;

    /**
     * A human readable description of the reason code.
     */
    private final String description;

    /**
     * Creates a new custom reason code.
     *
     * <p>
     * The reason code will be accessible to other clients if returned to them,
     * but they may not be able to programatically interrogate the reason code
     * unless they have access to the specific class implementing the reason
     * code at runtime.
     *
     * @param reasonCode
     *            A reason code
     * @param description
     *            A description of the reason code
     */
    public ErrorReason(int reasonCode, String description) {
        // Codes are not checked for uniqueness. Because equality uses the code alone, new
        // ErrorReason(100, "x") equals COMMUNICATION_FAILURE whatever its description.
        this.reasonCode = reasonCode;
        this.description = description;
    }

    /**
     * @return The reason code
     */
    public int getReasonCode() {
        return reasonCode;
    }

    /**
     * @return A description of the reason code
     */
    public String getDescription() {
        return description;
    }

    @Override
    public int hashCode() {
        // The hash is the reason code itself, matching equals, which ignores the description.
        return getReasonCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // The class is final, so this check amounts to a null and type test.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        ErrorReason other = (ErrorReason) obj;
        // The descriptions are not compared, so two reasons with the same code but different text
        // are equal.
        return other.getReasonCode() == getReasonCode();
    }

    @Override
    public String toString() {
        // For example, this gives "102: Request time out". A null description prints as "102:
        // null".
        return reasonCode + ": " + description;
    }
}
