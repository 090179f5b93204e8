/*
 * Measures round trips to the server by sending a constant ping request with a Stopwatch created
 * just before the command is sent. When the response arrives, the start time and the elapsed time
 * are captured in a PingDetailsImpl value. A future-returning form and a contextual callback form
 * exist; the plain PingCallback form reuses the callback form by passing the callback as context
 * to a shared stateless adapter.
 */
package com.dortaria.diffusion.client.features.impl;

import com.dortaria.diffusion.client.features.Pings;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.command.commands.ping.PingRequest;
import com.dortaria.diffusion.command.commands.ping.PingResponse;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.time.Stopwatch;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of the {@link Pings} feature.
 *
 */
@Immutable
public final class PingsImpl extends AbstractFeature implements Pings {

    /**
     * The service reference for ping commands.
     */
    private final ServiceReference<PingRequest, PingResponse> pinger;

    /**
     * Constructor.
     *
     * @param outer session that supports the feature.
     * @param session underlying internal session used for sending pings.
     */
    public PingsImpl(Session outer, InternalSession session) {
        super(outer, session);

        // The ping service is obtained once and used for every ping.
        this.pinger = session.getServiceLocator().obtainService(StandardServices.USER_PING);
    }

    @Override
    public CompletableFuture<PingDetails> pingServer() {

        // The stopwatch starts before sendCommand, so the elapsed time covers sending the request
        // and receiving the reply.
        final Stopwatch timer = new Stopwatch();

        // Elapsed time is read when the response stage runs; a failed ping completes the returned
        // future exceptionally, with no details built.
        return this.pinger.sendCommand(PingRequest.PING_REQUEST)
                .thenApply(o -> new PingDetailsImpl(timer.startTimeMillis(), timer.elapsed()));
    }

    @Override
    public void pingServer(PingCallback cb) {
        pingServer(
                Objects.requireNonNull(cb, "callback is null"),
                PING_CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void pingServer(final C context, final PingContextCallback<C> cb) {
        // The callback is checked before the ping is sent; the context is passed through unchecked
        // and may be null.
        Objects.requireNonNull(cb, "callback is null");
        final Stopwatch timer = new Stopwatch();

        this.pinger.sendCommand(PingRequest.PING_REQUEST, new ReferenceCallback<PingResponse>() {

            @Override
            public void onResponse(PingResponse value) {
                PingDetails pingDetails = new PingDetailsImpl(
                    timer.startTimeMillis(),
                    timer.elapsed());
                cb.onPingResponse(context, pingDetails);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed ping only calls onDiscard; the throwable is not passed on or reported.
                cb.onDiscard(context);
            }
        });
    }

    /**
     * Adapter for simple callback.
     */
    private static class PingContextCallbackAdapter implements PingContextCallback<PingCallback> {

        @Override
        public void onDiscard(PingCallback callback) {
            callback.onDiscard();
        }

        @Override
        public void onPingResponse(
                PingCallback callback,
                PingDetails pingDetails) {
            callback.onPingResponse(pingDetails);
        }
    }

    /**
     * The singleton adapter instance.
     */
    private static final PingContextCallback<PingCallback> PING_CONTEXT_CALLBACK_ADAPTER =
        new PingContextCallbackAdapter();

    /**
     * Implementation of {@link PingDetails}
     *
     */
    @Immutable
    static final class PingDetailsImpl implements PingDetails {

        /** The timestamp */
        private final long timestamp;

        /** The round trip time */
        private final long rtt;

        /**
         * Construct the details
         *
         * @param timestamp the timestamp
         * @param rtt the round trip time
         */
        PingDetailsImpl(long timestamp, long rtt) {
            this.timestamp = timestamp;
            this.rtt = rtt;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public long getRoundTripTime() {
            return rtt;
        }

        @Override
        public String toString() {
            // %tc formats the long timestamp as a full date and time; the round trip time is
            // printed as milliseconds.
            return String.format("Ping sent to server at %tc, round trip time %s ms", timestamp, rtt);
        }

        @Override
        public int hashCode() {
            // Folds each long to an int by XOR of its halves, starting from 17 * 31 = 527; for
            // example timestamp 0 and rtt 5 give 527 * 31 + 5 = 16342.
            return (527 + (int) (timestamp ^ (timestamp >>> 32))) * 31 + (int) (rtt ^ (rtt >>> 32));
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            // The exact-class check means only PingDetailsImpl instances can be equal, matching
            // the field-by-field comparison below.
            if (other == null || !other.getClass().equals(PingDetailsImpl.class)) {
                return false;
            }
            final PingDetailsImpl p = (PingDetailsImpl) other;
            return this.timestamp == p.timestamp && this.rtt == p.rtt;
        }
    }
}
