/*
 * Tracks the life of one network channel as an immutable State snapshot that pairs a state code
 * with a channel, swapped by compareAndSet so that a reader gets both from the same snapshot. A
 * channel comes in through one of three routes: setNetworkChannel; connect, which creates it off
 * the multiplexer thread and completes asynchronously; or blockingConnect. Both connect paths
 * register the channel with the selector for its initial read. Closing takes two steps, close then
 * completeClose, and getChannelToClose exposes the channel in between. shutdown and fail end the
 * state and close the channel themselves.
 */
package com.dortaria.diffusion.comms.http;

import com.dortaria.diffusion.comms.connection.ConnectionException;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.messagechannel.MessageChannelMultiplexerClient;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import java8.util.concurrent.CompletableFuture;
import java8.util.function.Function;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * A class to create a channel from multiplexer thread. Guarantees thread safety.
 *
 */
public class MultiplexerChannelCreator {
    private static final Logger LOG = I18nLogger.getLogger(MultiplexerChannelCreator.class);
    /**
     * compareAndSet here compares State references, so an expected value matches only the exact
     * instance read earlier, never an equal-looking copy.
     */
    private static final AtomicReferenceFieldUpdater<MultiplexerChannelCreator, State> STATE_UPDATER =
        AtomicReferenceFieldUpdater.newUpdater(MultiplexerChannelCreator.class, State.class, "state");

    /**
     * CLOSED is the initial state and the only one setNetworkChannel accepts. The CLOSED states
     * built by completeClose and shutdown are new instances, so setNetworkChannel succeeds only
     * before the first transition.
     */
    private static final State CLOSED = new State(State.CLOSED);
    private static final State FAILED = new State(State.FAILED);

    private volatile State state = CLOSED;

    private final ChannelCreationConfiguration configuration;
    private final MessageChannelMultiplexerClient executor;

    MultiplexerChannelCreator(ChannelCreationConfiguration configuration, MessageChannelMultiplexerClient executor) {
        this.configuration = configuration;
        this.executor = executor;
    }

    /**
     * Accept the supplied channel if not already used.
     *
     * @param channel the channel to accept
     * @return true if the supplied channel was used
     */
    public boolean setNetworkChannel(NetworkChannel channel) {
        final State newState = new State(State.OPEN, channel);

        return STATE_UPDATER.compareAndSet(this, CLOSED, newState);
    }

    /**
     * Initiate connecting the network channel.
     *
     * @return a completable future that will complete when the channel is connected
     */
    public CompletableFuture<NetworkChannel> connect() {
        // The OPENING snapshot keeps the old channel, which is null when starting from the initial
        // constant, so getChannel throws until the state leaves OPENING.
        final State oldState = state;
        final State openingState = new State(State.OPENING, oldState.channel);

        // Only one racing caller from a CLOSED state wins. Losers, and callers in any other state
        // including FAILED, get a completed future holding the channel they read, which may be
        // null.
        if (oldState.state == State.CLOSED &&
            STATE_UPDATER.compareAndSet(this, oldState, openingState)) {

            final CompletableFuture<NetworkChannel> ret = new CompletableFuture<>();
            final NetworkChannelCreator creator = new NetworkChannelCreator(
                configuration.getNetworkChannelFactory(),
                configuration.getServerDetails(),
                configuration.getNetworkContext(),
                ret);

            executor.dispatchInNonMultiplexerThread(creator);

            // Sets FAILED unconditionally and drops the channel reference. The future this hook
            // returns is discarded, and callers see the failure through the thenApply future
            // instead.
            ret.exceptionally((Function<Throwable, NetworkChannel>) e -> {
                STATE_UPDATER.set(this, FAILED);
                return null;
            });

            return ret.thenApply((Function<NetworkChannel, NetworkChannel>) channel -> {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("resolve({}): {}, {}", channel, this, super.toString());
                }

                // Registration comes before the OPEN transition, so a channel may already be
                // registered when the compareAndSet below loses to a concurrent change such as
                // fail and the channel is closed.
                registerForInitialRead(channel);

                State newState = new State(State.OPEN, channel);
                // Losing here closes the channel, and the exception completes the returned future
                // exceptionally.
                if (!STATE_UPDATER.compareAndSet(this, openingState, newState)) {
                    channel.close();
                    throw new IllegalStateException("Could not transition from OPENING to OPEN");
                }

                return channel;
            });
        }

        return CompletableFuture.completedFuture(oldState.channel);
    }

    /**
     * Blocking connection.
     *
     * @throws ConnectionException if there is a problem connecting
     */
    public void blockingConnect() throws ConnectionException {
        // The header buffer is sized from the server's input buffer size and is released in
        // finally whether or not creation succeeds.
        final DirectByteBufferPool bufferPool = configuration.getNetworkContext().getBufferPool();
        final ByteBuffer connectionHeaderBuffer = bufferPool.provide(
            configuration.getServerDetails().getInputBufferSize());
        final NetworkChannel channel;
        try {
            channel = configuration.getNetworkChannelFactory().createChannel(
                configuration.getServerDetails(),
                connectionHeaderBuffer,
                configuration.getNetworkContext());
        } catch (ConnectionException e) {
            // fail installs FAILED and closes any channel held by the state it replaces before the
            // exception is rethrown.
            fail();
            throw e;
        } finally {
            bufferPool.release(connectionHeaderBuffer);
        }

        // Unlike connect, this overwrites any current state without compareAndSet and marks OPEN
        // before registering.
        STATE_UPDATER.set(this, new State(State.OPEN, channel));
        registerForInitialRead(channel);
    }

    private void registerForInitialRead(NetworkChannel channel) {
        configuration.getNetworkContext().getSelector().registerForInitialRead(
            configuration.getExecutionPool(),
            configuration.getServerDetails().getInputBufferSize(),
            channel.getSocketChannel(),
            configuration.getInitialHandler(),
            null);
    }

    /**
     * @return true if the connection is pending
     */
    public boolean isConnectionPending() {
        return state.state == State.OPENING;
    }

    /**
     * @return true if the connection is open
     */
    public boolean isConnected() {
        return state.state == State.OPEN;
    }

    /**
     * @return true if the connection is open for output
     */
    public boolean isConnectedOutbound() {
        final State existing = state;
        return existing.state == State.OPEN && !existing.channel.isOutputShutdown();
    }

    /**
     * @return true if the connection failed
     */
    public boolean isFailed() {
        return state.state == State.FAILED;
    }

    /**
     * Mark an open channel as closing.
     */
    public void close() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("close(): {}, {}", this, super.toString());
        }

        // Wait for the connection to open
        State existing = state;
        // Busy-spins without yielding until another thread moves the state out of OPENING.
        while (existing.state == State.OPENING) {
            existing = state;
        }
        // Only OPEN moves to CLOSING, and the channel is kept for getChannelToClose without being
        // closed. If the compareAndSet loses a race, nothing happens.
        if (existing.state == State.OPEN) {
            final State newState = new State(State.CLOSING, existing.channel);
            STATE_UPDATER.compareAndSet(this, existing, newState);
        }
    }

    /**
     * Complete close the channel.
     */
    public void completeClose() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("completeClose(): {}, {}", this, super.toString());
        }

        final State existing = state;
        // CLOSING becomes a new CLOSED instance that still holds the channel; the channel is not
        // closed here.
        if (existing.state == State.CLOSING) {
            final State newState = new State(State.CLOSED, existing.channel);
            STATE_UPDATER.compareAndSet(this, existing, newState);
        }
    }

    /**
     * Force close the channel by closing an OPEN or CLOSING channel.
     */
    public final void shutdown() {
        // Wait for the connection to open
        State existing = state;
        while (existing.state == State.OPENING) {
            existing = state;
        }

        // Retries until CLOSED is installed, rebuilding it from whatever state is current each
        // time, then closes the channel of the state actually replaced.
        if (existing.state == State.OPEN || existing.state == State.CLOSING) {
            State newState = new State(State.CLOSED, existing.channel);
            while (!STATE_UPDATER.compareAndSet(this, existing, newState)) {
                existing = state;
                newState = new State(State.CLOSED, existing.channel);
            }

            existing.channel.close();
        }
    }

    /**
     * Call this after a failed connection attempt. Marks the creator as failed and closes any channel.
     */
    public final void fail() {
        // Accepts any state, including OPENING and FAILED, and retries until FAILED holds the
        // current channel, which is then closed if present.
        State existing = state;
        State newState = new State(State.FAILED, existing.channel);
        while (!STATE_UPDATER.compareAndSet(this, existing, newState)) {
            existing = state;
            newState = new State(State.FAILED, existing.channel);
        }

        final NetworkChannel networkChannel = existing.channel;
        if (networkChannel != null) {
            networkChannel.close();
        }
    }

    /**
     * @return the channel
     */
    public NetworkChannel getChannel() {
        final State existing = state;
        // This occurs when connect starts from the initial CLOSED constant; other states return
        // their channel, which may be null.
        if (existing.state == State.OPENING && existing.channel == null) {
            throw new IllegalStateException(
                "Channel should not be null but state is " + existing + " for " + existing.channel + " " +
                    super.toString());
        }
        return existing.channel;
    }

    /**
     * @return the channel that should be closed
     */
    public NetworkChannel getChannelToClose() {
        final State existing = state;
        // After close the channel is returned here, and it is still returned after completeClose,
        // since both transitions keep it.
        if (existing.state == State.CLOSING || existing.state == State.CLOSED) {
            return existing.channel;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return state.toString();
    }

    @Immutable
    private static final class State {
        private static final int CLOSED = 0;
        private static final int OPENING = 1;
        private static final int OPEN = 2;
        private static final int CLOSING = 3;
        private static final int FAILED = 4;

        private final int state;
        private final NetworkChannel channel;

        private State(int state) {
            this(state, null);
        }

        private State(int state, NetworkChannel channel) {
            this.state = state;
            this.channel = channel;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            switch (state) {
                case CLOSED:
                    sb.append("[CLOSED]: ").append(channel);
                    break;
                case OPENING:
                    sb.append("[OPENING]");
                    break;
                case OPEN:
                    sb.append("[OPEN]: ").append(channel);
                    break;
                case CLOSING:
                    sb.append("[CLOSING]: ").append(channel);
                    break;
                case FAILED:
                    sb.append("[FAILED]");
                    break;
                default:
                    sb.append("[UNKNOWN]");
                    break;
            }

            return sb.toString();
        }
    }
}
