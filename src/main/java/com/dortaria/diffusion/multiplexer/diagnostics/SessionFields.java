package com.dortaria.diffusion.multiplexer.diagnostics;

/**
 * The fields of a multiplexer client's diagnostic report.
 */
public enum SessionFields {
    /** The client's identity in its multiplexer. */
    ID,
    /** The kind of client. */
    TYPE,
    /** What the client serves. */
    DESCRIPTION,
    /** Whether the client is waiting to be processed. */
    REQUIRES_PROCESSING,
    /** The number of queued messages. */
    MQ_SIZE,
    /** The largest number of queued messages. */
    MQ_LARGEST,
    /** The sequence of the outbound queue. */
    MQ_SEQUENCE,
    /** The number of messages held for recovery. */
    RECOVERY_BUFFER_SIZE,
    /** The message channel. */
    MESSAGE_CHANNEL
}
