package com.dortaria.diffusion.client.internal.services.topics.sources;

import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;

/**
 * APIs for registering update sources.
 *
 */
public interface UpdateSourceRegistration {

    /**
     * Register an update source at a given topic path.
     *
     * @param path the path of the topic to register the update source at
     * @param source the update source
     */
    void registerUpdateSource(
            String path,
            TopicUpdateControl.UpdateSource source);
}
