package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.Feature;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows the ping server to be used to determine if the session is active and a
 * rough guide to round trip time. Users of the API do not need to explicitly
 * access this feature in order for the client to perform its domain pinging
 * functions.
 *
 */
public interface Pings extends Feature {


    /**
     * Pings the server. {@link Callback} based method.
     *
     * @param callback the callback for progress on the ping operation.
     */
    void pingServer(PingCallback callback);

    /**
     * Context based ping server method.
     *
     * @param context the context for this ping operation.
     * @param callback the callback for progress on the ping operation.
     * @param <C> the type of the context parameter.
     */
    <C> void pingServer(C context, PingContextCallback<C> callback);

    /**
     * Asynchronous {@link CompletableFuture} for ping requests.
     *
     * @return a {@link CompletableFuture} of current progress of this
     *         operation.
     */
    CompletableFuture<PingDetails> pingServer();

    /**
     * {@link Callback} used to notify ping requests.
     *
     */
    interface PingCallback extends Callback {


        /**
         * Called when a ping response has been received.
         *
         * @param details information associated with this ping.
         */
        void onPingResponse(PingDetails details);

        /**
         * Default implementations of {@code PingCallback}. This can be extended
         * and overridden to produce more specific behaviour.
         */
        class Default extends Callback.Default implements PingCallback {

            /**
             * This Default is PingCallback.Default, so the logger name is that nested class.
             */
            private static final Logger LOG = LoggerFactory
                .getLogger(PingCallback.Default.class);

            /**
             * Each ping response is logged at debug level. Override this method to use the round
             * trip time.
             */
            @Override
            public void onPingResponse(PingDetails details) {
                // The details are logged through their toString.
                LOG.debug("{} - Ping response : {}", this, details);
            }

        }
    }

    /**
     * {@link ContextCallback} used to notify ping requests, and enforce the
     * producer of the callback to supply a context.
     *
     * @param <C> ContextCallback type to be used in the constructor.
     */
    interface PingContextCallback<C> extends ContextCallback<C> {

        /**
         * Called when a ping response has been received.
         *
         * @param context A context object.
         * @param details Information associated with this ping.
         */
        void onPingResponse(C context, PingDetails details);

        /**
         * Default implementations of {@code PingContextCallback}. This can be
         * extended and overridden to produce more specific behaviour.
         *
         * @param <C> ContextCallback type.
         */
        class Default<C> extends ContextCallback.Default<C> implements PingContextCallback<C> {

            /**
             * This Default is PingContextCallback.Default, and the logger is named after that
             * nested class.
             */
            private static final Logger LOG = LoggerFactory
                .getLogger(PingContextCallback.Default.class);

            /**
             * Logs the response together with the context, which ties the response to the ping
             * that caused it.
             */
            @Override
            public void onPingResponse(C context, PingDetails details) {
                // The argument order matches the placeholders: this, then details, then context.
                LOG.debug("{} - Ping response {}, context={}", this, details,
                    context);
            }
        }
    }

    /**
     * Ping response details.
     *
     */
    interface PingDetails {
        /**
         * @return The round trip time of the ping request to the server
         */
        long getRoundTripTime();

        /**
         * @return The time at which the server responded.
         */
        long getTimestamp();
    }
}
