package com.dortaria.diffusion.comms.http;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A latch that ensures that a socket is only closed once - whether for inbound or outbound.
 *
 */
public final class CloseLatch {
    /**
     * The possible states of the latch.
     */
    public enum ClosedState {
        /**
         * Inbound and outbound are closed.
         */
        CLOSED,
        /**
         * Only input is closed.
         */
        INBOUND_CLOSED,
        /**
         * Only output is closed.
         */
        OUTBOUND_CLOSED,
        /**
         * Nothing is closed.
         */
        OPEN;

        /**
         * @return true if this state indicates in and out are closed.
         */
        public boolean isClosed() {
            return this == CLOSED;
        }

        /**
         * @return true if this state indicates in and out are open.
         */
        public boolean isOpen() {
            return this == OPEN;
        }

        /**
         * @return true if this state closes in.
         */
        public boolean isInboundClosed() {
            return this == INBOUND_CLOSED || this == CLOSED;
        }

        /**
         * @return true if this state closes out.
         */
        public boolean isOutboundClosed() {
            return this == OUTBOUND_CLOSED || this == CLOSED;
        }

        /**
         * @return true if only out or in is closed.
         */
        public boolean isClosing() {
            return this == INBOUND_CLOSED || this == OUTBOUND_CLOSED;
        }

        /**
         * A second close of the same side leaves the state unchanged, so it never reaches CLOSED
         * twice.
         */
        private ClosedState closeInbound() {
            switch (this) {
                case OUTBOUND_CLOSED:
                    // This is the deciding close
                    return CLOSED;
                case OPEN:
                    // Close input
                    return INBOUND_CLOSED;
                default:
                    // Nothing to do
                    return this;
            }
        }

        private ClosedState closeOutbound() {
            switch (this) {
                case OPEN:
                    // Close output
                    return OUTBOUND_CLOSED;
                case INBOUND_CLOSED:
                    // This is the deciding close
                    return CLOSED;
                default:
                    // Nothing to do
                    return this;
            }
        }

        /**
         * Reopening one side of CLOSED leaves the other side closed.
         */
        private ClosedState openInbound() {
            switch (this) {
                case INBOUND_CLOSED:
                    // Completes the open
                    return OPEN;
                case CLOSED:
                    // Closed outbound
                    return OUTBOUND_CLOSED;
                default:
                    // Nothing to do
                    return this;
            }
        }

        private ClosedState openOutbound() {
            switch (this) {
                case OUTBOUND_CLOSED:
                    // Completes the open
                    return OPEN;
                case CLOSED:
                    // Closed inbound
                    return INBOUND_CLOSED;
                default:
                    // Nothing to do
                    return this;
            }
        }
    }

    /**
     * Updater over the volatile state field; the field name string must match the field below.
     */
    private static final AtomicReferenceFieldUpdater<CloseLatch, ClosedState> STATE_UPDATER = AtomicReferenceFieldUpdater
        .newUpdater(CloseLatch.class, ClosedState.class, "state");

    /**
     * Starts CLOSED, so a tryClose call returns false until open or a tryOpen call has moved the
     * state.
     */
    private volatile ClosedState state = ClosedState.CLOSED;

    /**
     * Try to close "in" and return whether it should be done.
     *
     * @return true if this call closed "in".
     */
    public boolean tryCloseInbound() {
        // Single compareAndSet with no retry: if another thread changes the state first, this call
        // returns false.
        ClosedState oldState = state;
        ClosedState newState = oldState.closeInbound();

        // True only for the call that moves the state to CLOSED, so exactly one caller performs
        // the final socket close; closing one side of OPEN returns false.
        return STATE_UPDATER.compareAndSet(this, oldState, newState) && oldState != ClosedState.CLOSED
                && newState == ClosedState.CLOSED;
    }

    /**
     * Try to close "out" and return whether it should be done.
     *
     * @return true if this call closed "out".
     */
    public boolean tryCloseOutbound() {
        ClosedState oldState = state;
        ClosedState newState = oldState.closeOutbound();

        return STATE_UPDATER.compareAndSet(this, oldState, newState) && oldState != ClosedState.CLOSED
                && newState == ClosedState.CLOSED;
    }

    /**
     * Try to open "in" and return whether it should be done.
     *
     * @return true if this call opened "in".
     */
    public boolean tryOpenInbound() {
        ClosedState oldState = state;
        ClosedState newState = oldState.openInbound();

        // True whenever the CAS succeeds and the result is not CLOSED, including a no-op
        // transition such as from OPEN.
        return STATE_UPDATER.compareAndSet(this, oldState, newState) && newState != ClosedState.CLOSED;
    }

    /**
     * Try to open "out" and return whether it should be done.
     *
     * @return true if this call opened "out".
     */
    public boolean tryOpenOutbound() {
        ClosedState oldState = state;
        ClosedState newState = oldState.openOutbound();

        return STATE_UPDATER.compareAndSet(this, oldState, newState) && newState != ClosedState.CLOSED;
    }

    /**
     * Force a close.
     */
    public void close() {
        // Unconditional; it overrides any state without reporting whether this call did the
        // closing.
        STATE_UPDATER.getAndSet(this, ClosedState.CLOSED);
    }

    /**
     * Force an open.
     */
    public void open() {
        STATE_UPDATER.getAndSet(this, ClosedState.OPEN);
    }

    /**
     * @return true if the latch is closed.
     */
    public boolean isClosed() {
        return state == ClosedState.CLOSED;
    }

    /**
     * @return true if "in" is closed.
     */
    public boolean isInboundClosed() {
        return state.isInboundClosed();
    }

    /**
     * @return true if "out" is closed.
     */
    public boolean isOutboundClosed() {
        return state.isOutboundClosed();
    }

    /**
     * @return true if the latch is open.
     */
    public boolean isOpen() {
        return state == ClosedState.OPEN;
    }

    /**
     * @return true if only one of "in" or "out" is closed.
     */
    public boolean isClosing() {
        return state.isClosing();
    }
}
