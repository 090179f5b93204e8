package com.dortaria.diffusion.client.internal.services;

import com.dortaria.diffusion.client.features.control.topics.MessagingControl;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrors;

import java8.util.concurrent.CompletableFuture;

/**
 * Filter Response Listener.
 *
 */
public interface FilterResponseListener {

    /**
     * Send a filter request to the server.
     *
     * @param <T> request type
     * @param <R> response type
     *
     * @param filter the filter
     * @param selector a topic selector expression
     * @param request the filter request parameters
     * @param requestType the request type
     * @param responseType the response type
     * @param messageResponseCallback a response callback
     *
     * @return the result of the filter request
     */
    <T, R> CompletableFuture<CountOrParserErrors> sendFilterRequest(
            final String filter,
            final String selector,
            final T request,
            final Class<T> requestType,
            final Class<R> responseType,
            final MessagingControl.FilteredRequestCallback<? super R> messageResponseCallback);
}
