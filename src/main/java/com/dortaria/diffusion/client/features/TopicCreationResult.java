package com.dortaria.diffusion.client.features;

/**
 * The result of adding a topic that may already exist.
 */
public enum TopicCreationResult {
    /** The topic was added. */
    CREATED,
    /** A topic with the same path and specification already existed. */
    EXISTS
}
