package com.dortaria.diffusion.multiplexer;

import com.dortaria.diffusion.multiplexer.diagnostics.SessionFields;
import com.dortaria.diffusion.reports.Record;

/**
 * Base implementation of {@link MultiplexerClient}.
 *
 */
public abstract class BaseMultiplexerClient<T extends Multiplexer>
    implements MultiplexerClient, MultiplexerClientState {
    private final T multiplexer;
    /**
     * Starts at INITIAL_ID so register() assigns an identity once; after unregister it holds
     * UNREGISTERED_ID and register() is a no-op, so a client cannot be re-registered.
     */
    private int identity = INITIAL_ID;
    private boolean markedForProcessing;

    /**
     * Constructor.
     *
     * @param multiplexer the multiplexer that hosts this client.
     */
    protected BaseMultiplexerClient(
        final T multiplexer) {

        this.multiplexer = multiplexer;
    }

    /**
     * Get the multiplexer that hosts this client.
     *
     * @return a multiplexer.
     */
    protected final T getMultiplexer() {
        return multiplexer;
    }

    @Override
    public final void enqueueEvent(final MultiplexerEvent<?> event) {
        multiplexer.enqueueEvent(event);
    }

    @Override
    public final void register(MultiplexerState state) {
        // Repeated register calls keep the first identity rather than taking a second slot from
        // the state.
        if (identity == INITIAL_ID) {
            identity = state.register(this);
        }
    }

    /**
     * Has the client been registered with the multiplexer?
     *
     * @return
     *      {@literal true}
     *      if the client is registered,
     *      {@literal false} otherwise.
     */
    protected final boolean isRegistered() {
        // Both INITIAL_ID (-1) and UNREGISTERED_ID (-2) are negative, so one sign test covers
        // never-registered and unregistered clients.
        return identity >= 0;
    }

    @Override
    public final void unregister(MultiplexerState state) {
        // The old identity is kept locally because the field is overwritten before
        // state.unregister(id) needs it.
        int id = identity;
        if (id >= 0) {
            // Set the identity before unregistering in case the unregister
            // results in calls to markForProcessing();
            identity = UNREGISTERED_ID;
            state.unregister(id);
            doUnregister(state);
        }
    }

    @Override
    public final int getIdentity() {
        return identity;
    }

    @Override
    public final boolean markForProcessing() {
        // Unregistered clients are never marked, so a late markForProcessing during or after
        // unregistration cannot requeue them.
        if (isRegistered()) {
            // True only on the transition from unmarked to marked, letting callers queue the
            // client once however many times it is marked.
            boolean newMark = !markedForProcessing;
            markedForProcessing = true;
            return newMark;
        }
        return false;
    }

    @Override
    public final boolean requiresProcessing() {
        // Reading the mark also clears it, so a client marked twice before processing is processed
        // once.
        if (isRegistered() && markedForProcessing) {
            markedForProcessing = false;
            return true;
        }
        return false;
    }

    @Override
    public void trimRecoveryBuffer(MultiplexerState state, long maxTime) {
        // Clients with a recovery buffer must override this; the default rejects the request.
        throw new UnsupportedOperationException(this + " does not support a recovery buffer");
    }

    @Override
    public void diagnosticReport(Record<SessionFields> report) {
        report.set(SessionFields.ID, identity);
        report.set(SessionFields.REQUIRES_PROCESSING, markedForProcessing);
    }

    /**
     * Perform any additional cleanup required on unregistration.
     *
     * @param state the multiplexer state that unregistered this client.
     */
    protected void doUnregister(MultiplexerState state) {

    }

    @Override
    public boolean delaySend(int executeTimeMillis) {
        return false;
    }

}
