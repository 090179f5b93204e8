package com.dortaria.diffusion.command.commands.control.client;

/**
 * A change of a session's outbound queue against its thresholds.
 */
public enum QueueEvent {
    /** The queue fell below the lower threshold. */
    LOWER_THRESHOLD_CROSSED,
    /** The queue rose above the upper threshold. */
    UPPER_THRESHOLD_CROSSED
}
