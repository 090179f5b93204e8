package com.dortaria.diffusion.multiplexer;

import com.dortaria.diffusion.multiplexer.diagnostics.SessionFields;
import com.dortaria.diffusion.reports.Record;

import net.jcip.annotations.NotThreadSafe;

/**
 * Client state callbacks for use with {@link MultiplexerState}.
 *
 */
@NotThreadSafe
public interface MultiplexerClientState {

    /**
     * Initial client identity.
     */
    int INITIAL_ID = -1;

    /**
     * Client is unregistered.
     */
    int UNREGISTERED_ID = -2;

    /**
     * Register the client with the given {@link MultiplexerState}.
     *
     * @param state must not be {@code null}.
     */
    void register(final MultiplexerState state);

    /**
     * Get the identity of the client. For use by the multiplexer.
     *
     * @return id &ge; 0 if the client has been registered,
     *      {@link #UNREGISTERED_ID} if the client has been unregistered,
     *      {@link #INITIAL_ID} if the client has never been registered.
     */
    int getIdentity();

    /**
     * Mark the client for processing.
     *
     * @return
     *      {@literal true}
     *      if the client was not marked for processing already,
     *      {@literal false} otherwise.
     */
    boolean markForProcessing();

    /**
     * Does the client require processing?
     * <p>
     * If it does the mark is cleared as a side effect.
     *
     * @return
     *      {@literal true}
     *      if the client requires processing,
     *      {@literal false} otherwise.
     */
    boolean requiresProcessing();

    /**
     * Process the client.
     *
     * @param multiplexerState must not be {@code null}.
     * @param now The time that the multiplexer started the current processing run.
     * @return If true, client has more work to do, if false it has finished.
     */
    boolean process(final MultiplexerState multiplexerState, final long now);

    /**
     * Has the client work pending.
     * @param currentTimeStamp the current time stamp
     * @return true - if the client has work pending.
     */
    boolean delaySend(int currentTimeStamp);

    /**
     * Trim the recovery buffer such that it retains no data older
     * than <code>maxTime</code> milliseconds.
     * @param state the multiplexer state that will handle the request.
     * @param maxTime the maximum age of the buffer after trimming.
     */
    void trimRecoveryBuffer(MultiplexerState state, long maxTime);

    /**
     * Deregister the client with the given multiplexer. It is expected that
     * implementors delegate to the MultiplexerState.
     *
     * @param state the {@link MultiplexerState}
     */
    void unregister(final MultiplexerState state);

    /**
     * Diagnostic report.
     *
     * @param record record to populate
     */
    void diagnosticReport(Record<SessionFields> record);
}
