package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.topics.TopicSelector;

/**
 * Cache of topic values keyed by topic path.
 *
 */
public interface TopicUpdateValueCache {

    /**
     * Retrieve a value from the cache for given path.
     *
     * @param path
     * @return the value, if there is one
     */
    Object get(String path);

    /**
     * Add a value to the cache for the given path.
     *
     * @param path
     * @param value
     * @return the old value, if one was overwritten
     */
    Object put(String path, Object value);

    /**
     * Remove the value for the given path.
     *
     * @param path
     * @return the evicted value
     */
    Object remove(String path);

    /**
     * Remove all cached values where the paths
     * are selected by the selector.
     *
     * @param topicSelector
     */
    void remove(TopicSelector topicSelector);

    /**
     * Remove all cached values.
     */
    void clear();
}
