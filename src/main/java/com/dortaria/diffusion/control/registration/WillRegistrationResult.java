package com.dortaria.diffusion.control.registration;

/**
 * The outcome of registering a will (an action the server takes when the session closes).
 */
public enum WillRegistrationResult {
    /** Registered. */
    SUCCESS,
    /** Another registration in the same control group exists. */
    GROUP_CONFLICT_WITH_EXISTING_REGISTRATION,
    /** Another registration for the same part of the topic tree exists. */
    TOPIC_TREE_CONFLICT_WITH_EXISTING_REGISTRATION
}
