package com.dortaria.diffusion.message;

/**
 * Why a message channel closed.
 */
public enum MessageChannelClosedReason {
    /** This side asked to close. */
    LOCAL_CLOSE_REQUESTED,
    /** The other side asked to close. */
    REMOTE_CLOSE_REQUESTED,
    /** The connection was lost. */
    CONNECTION_LOST,
    /** The connection was idle too long. */
    IDLE_CONNECTION,
    /** Reading failed. */
    READ_ERROR,
    /** Writing failed. */
    WRITE_ERROR,
    /** A message was larger than allowed. */
    MESSAGE_TOO_LARGE,
    /** The outbound queue was full. */
    MESSAGE_QUEUE_LIMIT_REACHED,
    /** Messages could not be recovered after a reconnection. */
    MESSAGES_LOST,
    /** The server does not know the session. */
    SESSION_UNKNOWN_TO_SERVER,
    /** Something unexpected failed. */
    UNEXPECTED_ERROR
}
