package com.dortaria.diffusion.client.internal.services.topics.sources;

import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.timeout.Cancellable;

/**
 * An updater which can also be cancelled. Once cancelled it will be
 * impossible to use the updater ever again.
 *
 */
public interface CancellableUpdater extends TopicUpdateControl.Updater, Cancellable {

    /**
     * @return true when the updater is closed
     */
    boolean isClosed();
}
