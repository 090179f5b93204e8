/*
 * Wraps each client operation in an event passed to enqueueEvent, so the work runs later against
 * the MultiplexerState given to that event, not at call time. Completing the connection,
 * unregistering, recovering messages and resetting the sequence all use this pattern. Each
 * delegates to an inherited overload that takes the state. The diagnostic report adds a fixed
 * session type to the base fields.
 */
package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.message.MessageChannel;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueue;
import com.dortaria.diffusion.multiplexer.Multiplexer;
import com.dortaria.diffusion.multiplexer.MultiplexerEvent;
import com.dortaria.diffusion.multiplexer.MultiplexerState;
import com.dortaria.diffusion.multiplexer.diagnostics.SessionFields;
import com.dortaria.diffusion.multiplexer.messageclient.AbstractMessageQueueMultiplexerClient;
import com.dortaria.diffusion.multiplexer.messageclient.MessageQueueMultiplexerClientCallbacks;
import com.dortaria.diffusion.reports.Record;

import net.jcip.annotations.NotThreadSafe;

/**
 * A client to the multiplexer.
 *
 */
@NotThreadSafe
final class OutboundMultiplexerClient extends
        AbstractMessageQueueMultiplexerClient<Multiplexer, MessageQueueMultiplexerClientCallbacks> {

    /**
     * Constructor.
     *
     * @param multiplexer
     */
    OutboundMultiplexerClient(
            Multiplexer multiplexer,
            MessageQueueMultiplexerClientCallbacks callbacks,
            OutboundMessageQueue messageQueue,
            int recoveryBufferSize) {
        // The base constructor takes the callbacks last, so the arguments are reordered here.
        super(multiplexer, messageQueue, recoveryBufferSize, callbacks);
    }

    /**
     * Called when the connection has been completed.
     *
     * @param messageChannel
     */
    public void completeConnection(
            MessageChannel messageChannel) {
        enqueueEvent(
                state -> {
                    // Registering and attaching the channel run inside one event, with
                    // registration first.
                    register(state);
                    setMessageChannel(state, messageChannel);
                });
    }

    /**
     * Unregister.
     */
    public void unregister() {
        // The event calls the inherited unregister overload that takes the state, not this
        // no-argument method.
        enqueueEvent(new UnregisterEvent());
    }

    /**
     * Recover missed messages.
     *
     * @param lastSequence
     */
    public void recoverMessages(
            final int lastSequence) {
        // lastSequence is captured by the lambda and passed through unchanged when the event runs.
        enqueueEvent(state -> recoverMessages(state, lastSequence));
    }

    /**
     * Reset client sequence.
     */
    public void resetClientSequence() {
        // The supplied state is not used; the event only resets the outbound sequence and the
        // recovery buffer.
        enqueueEvent(state -> resetOutboundSequenceAndRecoveryBuffer());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void diagnosticReport(
            Record<SessionFields> report) {
        super.diagnosticReport(report);
        // This is set after the base report is filled in, so this value is written last.
        report.set(SessionFields.TYPE, "remote");
    }

    /**
     * Event to unregister the client.
     */
    private final class UnregisterEvent implements MultiplexerEvent<MultiplexerState> {
        @Override
        public void handleEvent(
                MultiplexerState state) {
            OutboundMultiplexerClient.this.unregister(state);
        }
    }
}
