package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.session.SessionException;

/**
 * Exception thrown when a cluster in the process of re-partitioning.
 *
 */
public final class ClusterRepartitionException extends SessionException {

    /**
     * Changing this value makes serialised instances from other builds fail to deserialise.
     */
    private static final long serialVersionUID = 6202769306842759203L;

    /**
     * Constructor.
     */
    public ClusterRepartitionException() {
        // The default message comes from the CLUSTER_REPARTITION error reason, so it stays
        // consistent with that reason's description.
        super(ErrorReason.CLUSTER_REPARTITION.getDescription());
    }

    /**
     * Constructor.
     *
     * @param message The message.
     */
    public ClusterRepartitionException(String message) {
        // The message is passed through unchanged and may be null.
        super(message);
    }

}
