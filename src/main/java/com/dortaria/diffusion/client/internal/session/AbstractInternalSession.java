package com.dortaria.diffusion.client.internal.session;

import com.dortaria.diffusion.client.session.Session.State;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.conversation.ConversationSet;
import com.dortaria.diffusion.flowcontrol.ConversationSetFlowMeasurement;
import com.dortaria.diffusion.utils.listener.COWListListenerSupport;
import com.dortaria.diffusion.utils.listener.ListenerSupport;

import java.util.concurrent.atomic.AtomicReference;

import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract implementation of internal session.
 *
 */
@ThreadSafe
public abstract class AbstractInternalSession implements InternalSession {

    private static final Logger LOG =
        LoggerFactory.getLogger(AbstractInternalSession.class);

    /**
     * The possible current states for a constraint.
     */
    public enum CurrentStateConstraint {
        /**
         * Current state is not closed (remaining states).  Used for setting
         * closed.
         */
        IS_NOT_CLOSED {
            // Only rejects states that are already closed, so a closed session can never be moved
            // to another state, including a different closed state.
            @Override
            boolean acceptable(State state) {
                return !state.isClosed();
            }
        };

        /**
         * Check whether current state is acceptable.
         *
         * @param state the current state to check
         * @return whether acceptable
         */
        abstract boolean acceptable(State state);
    }

    private volatile String principal;

    /** listener support */
    private final ListenerSupport<InternalSessionListener>
        listenerSupport = new COWListListenerSupport<>();

    /** session state */
    private final AtomicReference<State>
        state = new AtomicReference<>(State.CONNECTING);

    /** error handler */
    private final AtomicReference<InternalErrorHandler>
        errorHandler = new AtomicReference<>();

    private final SessionConversationSetFactory conversationSetFactory;
    private volatile ConversationSet conversations;
    private final ConversationSetFlowMeasurement conversationFlowMeasurement;

    /**
     * Create an internal session with the given services.
     * <p>
     * Add a listener so that on close, open conversations are discarded.
     */
    protected AbstractInternalSession(
        SessionConversationSetFactory conversationSetFactory,
        ConversationSet conversations,
        ConversationSetFlowMeasurement conversationFlowMeasurement) {
        this.conversationSetFactory = conversationSetFactory;
        this.conversations = conversations;
        this.conversationFlowMeasurement = conversationFlowMeasurement;

        // To be called anytime after state is closed
        // and the listener has not been closed
        addListener(new ClosedSessionListener() {
            @Override
            public void onClosed() {
                LOG.trace("Discarding open conversations because of session close");
                // Reads the current set through getConversations, so after replaceConversationSet
                // it discards the replacement rather than the set captured at construction.
                getConversations().discardAll(new SessionClosedException());
            }
        });
    }

    @Override
    public final void setErrorHandler(InternalErrorHandler errorHandler) {
        this.errorHandler.set(errorHandler);
    }

    @Override
    public final InternalErrorHandler getErrorHandler() {
        final InternalErrorHandler handler = errorHandler.get();
        if (handler == null) {
            throw new IllegalStateException("Error handler not set");
        }
        return handler;
    }

    @Override
    public final String getPrincipal() {
        return principal;
    }

    @Override
    public final void setPrincipal(String principal) {
        this.principal = principal;
    }

    @Override
    public final ConversationSet getConversations() {
        return conversations;
    }

    @Override
    public final void addListener(InternalSessionListener listener) {
        listenerSupport.add(listener);
    }

    @Override
    public final void removeListener(InternalSessionListener listener) {
        listenerSupport.remove(listener);
    }

    @Override
    public final State getState() {
        return state.get();
    }

    @Override
    public final boolean close() {
        // Returns false if the session is already closed in any way, since setState rejects closed
        // states.
        return setState(State.CLOSED_BY_CLIENT);
    }

    @Override
    public void replaceConversationSet(Throwable exception) {
        // The new set is installed and given to flow measurement before the old one is discarded.
        // Conversations created by discard callbacks therefore land in the new set.
        final ConversationSet oldConversations = conversations;
        final ConversationSet newConversations =
            conversationSetFactory.newConversationSet();
        conversations = newConversations;
        conversationFlowMeasurement.setConversationSetToMeasure(
            newConversations);

        // Every conversation still pending in the old set is failed with the given exception;
        // exception must not be null because its message is logged.
        oldConversations.discardAll(exception);
        if (LOG.isDebugEnabled()) {
            LOG.debug(
                "Replaced {} with {} because '{}'",
                oldConversations,
                newConversations,
                exception.getMessage());
        }
    }

    /**
     * Conditionally set the state.
     * <p>
     * Produces a log message and informs listeners if a state change
     * occurred.
     *
     * @param constraint current state constraint
     * @param newState new state
     * @return changed
     */
    protected final boolean setState(CurrentStateConstraint constraint, State newState) {
        State oldState;

        // Compare-and-set retry loop: the constraint and the no-op test are checked again against
        // the latest state on each attempt.
        do {
            oldState = getState();

            if (!constraint.acceptable(oldState)) {
                return false;
            }

            // Setting the same state again is not a change; it returns false and listeners are not
            // told.
            if (oldState == newState) {
                return false;
            }
        }
        while (!state.compareAndSet(oldState, newState));

        LOG.trace("{}: {} -> {}", this, oldState, newState);

        // Listeners are called outside any lock, on the thread that won the compare-and-set.
        informListeners(oldState, newState);

        return true;
    }

    /**
     * Conditionally set the state.
     * <p>
     * Produces a log message and informs listeners if a state change
     * occurred.
     *
     * @param newState new state
     * @return changed
     */
    protected final boolean setState(State newState) {
        // Assume we are not closed
        return setState(CurrentStateConstraint.IS_NOT_CLOSED, newState);
    }

    /**
     * Inform listeners of the state change
     *
     * @param oldState old state
     * @param newState new state
     */
    private void informListeners(State oldState, State newState) {
        listenerSupport.apply(
            listener -> listener.onSessionEvent(
                this,
                oldState,
                newState));
    }
}
