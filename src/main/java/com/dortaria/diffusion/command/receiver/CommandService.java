package com.dortaria.diffusion.command.receiver;

import com.dortaria.diffusion.client.callbacks.ErrorReason;

/**
 * A server-side service interface. Invoked in response to messages sent by a {@link com.dortaria.diffusion.client.features.Clients client}.
 * @param <C> the command type
 * @param <R> the response type
 * @param <S> the client type that the service would expect
 */
public interface CommandService<C, R, S> {

    /**
     * The implementation of this method should ensure that this <b>always</b> gets called.
     * @param client client making the request
     * @param command command sent by client
     * @param callback callback to respond to the command with
     */
    void onRequest(S client, C command, ServiceCallback<R> callback);

    /**
     * Client-side callback interface used by {@link com.dortaria.diffusion.client.features.Clients }-registered
     * services to respond to a client.
     *
     * @param <R> the response message type
     */
    interface ServiceCallback<R> {

        /**
         * Indicates a successful response to a request.
         *
         * @param response the response to the request
         */
        void respond(R response);

        /**
         * Indicates a failed response to a request.
         *
         * @param errorReason the failure reason
         * @param errorMessage the failure message
         */
        void fail(ErrorReason errorReason, String errorMessage);
    }
}
