package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.control.topics.SubscriptionControl;

import java8.util.concurrent.CompletableFuture;

/**
 * Interface representing the registration of routing subscription
 * handlers.
 *
 */
public interface RoutingSubscriptionHandlerRegistration {

    /**
     * Registers a
     * {@link SubscriptionControl.RoutingSubscriptionRequest.RoutingHandler}
     * which will intercept subscription requests for a topic and optionally
     * route to another topic.
     *
     * @param request A topic selector indicating the topics for which
     * the handler should be applied
     * @param handler A routing subscription handler
     * @return A {@link CompletableFuture} that will complete when
     *         registration completes
     */
    CompletableFuture<Registration> registerRoutingSubscriptionHandler(
        String request,
        SubscriptionControl.RoutingSubscriptionRequest.RoutingHandler handler);

    /**
     * Registers a
     * {@link SubscriptionControl.RoutingSubscriptionRequest.Handler}
     * which will intercept subscription requests for a topic and optionally
     * route to another topic.
     *
     * @param servicePath The service for which
     * the handler should be applied
     * @param handler A subscription handler which will route the requests,
     *                or reject them
     */
    void registerRoutingSubscriptionHandler(
        String servicePath,
        SubscriptionControl.RoutingSubscriptionRequest.Handler handler);
}
