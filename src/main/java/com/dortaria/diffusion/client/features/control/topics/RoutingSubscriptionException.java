package com.dortaria.diffusion.client.features.control.topics;

import com.dortaria.diffusion.client.session.SessionException;

/**
 * Exception relating to routing subscriptions.
 */
public class RoutingSubscriptionException extends SessionException {

    /**
     * A fixed serialVersionUID keeps the serialized form compatible while the class stays the
     * same. Changing it stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -8335684800895866481L;

    /**
     * Constructor.
     *
     * @param message the message
     */
    public RoutingSubscriptionException(String message) {
        // Only a message is carried; there is no cause constructor.
        super(message);
    }
}
