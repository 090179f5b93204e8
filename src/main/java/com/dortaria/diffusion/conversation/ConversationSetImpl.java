package com.dortaria.diffusion.conversation;

import com.dortaria.diffusion.logs.i18n.I18nLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import java8.util.Objects;
import java8.util.function.Consumer;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

import org.slf4j.Logger;

/**
 * General purpose implementation of {@link ConversationSet}.
 *
 */
@ThreadSafe
/* package */
final class ConversationSetImpl implements ConversationSet {
    private static final Logger LOG = I18nLogger.getLogger(ConversationSetImpl.class);

    /**
     * Used only to label sets in toString.
     */
    private static final AtomicLong NEXT_SET_ID = new AtomicLong(0);

    /**
     * Concurrency level 1 sizes the map for a single writer thread at a time.
     */
    private final ConcurrentMap<ConversationId, Conversation> byID =
        new ConcurrentHashMap<>(16, 0.75F, 1);

    private final AtomicReference<Throwable> setDiscardReason =
        new AtomicReference<>();

    private final long conversationSetID;

    private final ConversationIdGenerator idGenerator;

    ConversationSetImpl(ConversationIdGenerator idGenerator) {
        this.conversationSetID = NEXT_SET_ID.incrementAndGet();
        this.idGenerator = idGenerator;
    }

    @Override
    public ConversationId newConversation(ResponseHandler handler) {
        return newConversation(cid -> { }, handler);
    }

    @Override
    public ConversationId newConversation(Consumer<ConversationId> preFinaliseAction, ResponseHandler handler) {
        final ConversationId cid = idGenerator.create();

        final Conversation conv = new Conversation(handler);
        // Registered before preFinaliseAction runs, so a response arriving during that action
        // finds the conversation.
        byID.putIfAbsent(cid, conv);

        try {
            preFinaliseAction.accept(cid);
        } catch (Throwable t) {
            // Remove from map and mark the conversation as failed
            completedExceptionally(cid, conv, t);
            // The action's exception propagates after cleanup, and no id is returned.
            throw t;
        }

        // Checked after registration: if discardAll ran meanwhile, its sweep may have missed this
        // entry, so it is discarded here instead.
        final Throwable setDiscardReason = this.setDiscardReason.get();
        if (setDiscardReason != null) {
            // The conversation set has been discarded, so discard this
            // conversation as well
            byID.remove(cid);
            conv.discard(cid, setDiscardReason);
        }

        return cid;
    }

    /**
     * Setting the state first makes later responses report ALREADY_FINISHED even if they hold a
     * reference that was fetched before removal.
     */
    private void completedExceptionally(ConversationId cid, Conversation conv, Throwable t) {
        LOG.debug("CONVERSATION_APPLICATION_HANDLER_EXCEPTION", cid, t);
        conv.setFinished(State.EXCEPTION);
        byID.remove(cid);
    }

    @Override
    public void respond(ConversationId cid, Object response) throws NoSuchConversationException {
        Conversation conv = byID.get(cid);
        if (conv == null) {
            LOG.debug("No conversation for cid={} response={}", cid, response);
            throw new NoSuchConversationException(cid);
        }

        // Both HANDLED_AND_FINISHED and an exception leave the map without an entry; the exception
        // path removes it inside completedExceptionally.
        final Result result = conv.respond(cid, response);
        switch (result) {
            // A conversation finished concurrently is reported as absent to the caller.
            case ALREADY_FINISHED:
                throw new NoSuchConversationException(cid);

            case HANDLED_AND_ACTIVE:
                break;

            default:
                byID.remove(cid);
                break;
        }
    }

    @Override
    public void respondIfPresent(ConversationId cid, Object response) {
        Conversation conv = byID.get(cid);
        if (conv == null) {
            LOG.debug("No conversation for cid={} response ={}", cid, response);
            return;
        }

        // Unlike respond, ALREADY_FINISHED is silently ignored here.
        if (conv.respond(cid, response) == Result.HANDLED_AND_FINISHED) {
            byID.remove(cid);
        }
    }

    @Override
    public void discard(ConversationId cid, Throwable discardReason) {
        // Removed before discarding, so a concurrent respond misses it or finds it finished.
        Conversation conv = byID.remove(cid);

        if (conv == null) {
            // Nothing to do as there is no response
            return;
        }

        conv.discard(cid, discardReason);
    }

    /**
     * Only the first call takes effect. A null reason throws before the state changes.
     */
    @Override
    public void discardAll(final Throwable discardReason) {
        // The compareAndSet acts as a lock for this method
        if (!setDiscardReason.compareAndSet(null, Objects.requireNonNull(discardReason))) {
            return;
        }

        for (Map.Entry<ConversationId, Conversation> entry : byID.entrySet()) {
            final Conversation conversation = entry.getValue();
            // The check guards against an entry removed concurrently during iteration.
            if (conversation != null) {
                conversation.discard(entry.getKey(), discardReason);
            }
        }

        // Entries added during iteration are cleared here, and newConversation's recheck of
        // setDiscardReason then notifies them.
        byID.clear();
    }

    @Override
    public String toString() {
        return "ConversationSetImpl<" + conversationSetID + ">";
    }

    /* State machine details ---------------------------------------------- */

    /* package */
    enum State {

        /** Accepting responses */
        UNRESERVED,

        /**
         * Not accepting responses while a response is being delivered to the
         * handler.
         */
        RESERVED,

        /**
         * Not accepting any more responses, closed by the handler with a
         * successful response to the conversation.
         */
        CLOSED,

        /**
         * Not accepting any more responses, discarded by the conversation set.
         */
        DISCARDED,

        /**
         * Not accepting any more responses, the response handler threw an
         * exception in handling a response.
         */
        EXCEPTION;

        boolean isFinished() {
            return this != UNRESERVED && this != RESERVED;
        }

    }

    /* package */
    enum Result {

        /**
         * Conversation is closed/finished, response/discard was passed to it
         * and was ignored.
         */
        ALREADY_FINISHED,

        /** Response was handled and conversation is still active */
        HANDLED_AND_ACTIVE,

        /**
         * Response was handled and the conversation is now closed/finished,
         * either by a close response or by a pending discard.
         */
        HANDLED_AND_FINISHED,

    }

    /* package */
    final class Conversation {
        private final ResponseHandler handler;

        @GuardedBy("this")
        private State state = State.UNRESERVED;

        @GuardedBy("this")
        private Throwable pendingDiscard;

        Conversation(ResponseHandler handler) {
            this.handler = handler;
        }

        /**
         * Never overwrites an existing final state, so the first finish wins.
         */
        synchronized void setFinished(State finishedState) {
            if (!state.isFinished()) {
                state = finishedState;
            }
        }

        /**
         * Runs the handler while holding the lock, so responses to one conversation are serialised
         * and any discard arriving mid-handling is deferred.
         */
        synchronized Result respond(final ConversationId cid, Object response) {
            final State previousState = state;
            if (previousState.isFinished()) {
                return Result.ALREADY_FINISHED;
            }

            // RESERVED makes a discard arriving during the callback be stored in pendingDiscard
            // instead of notified.
            state = State.RESERVED;
            boolean closed;
            try {
                closed = handler.onResponse(cid, response);
            } catch (Throwable e) {
                // Marks the conversation EXCEPTION and unmaps it before rethrowing.
                completedExceptionally(cid, this, e);
                throw e;
            }

            // The handler may have finished the conversation itself, for example via a synchronous
            // discard on a finished state.
            if (state.isFinished()) {
                // the onResponse call must have finished this conversation
                return Result.HANDLED_AND_FINISHED;
            }

            if (closed) {
                state = State.CLOSED;
                return Result.HANDLED_AND_FINISHED;
            }

            // previousState is always UNRESERVED here, since finished states return early and
            // RESERVED is never entered from outside.
            if (previousState == State.UNRESERVED && pendingDiscard != null) {
                // A discard arrived while the response was being handled, so
                // perform it now and notify the handler
                state = State.DISCARDED;
                notifyDiscard(cid, pendingDiscard);
                return Result.HANDLED_AND_FINISHED;
            }

            state = State.UNRESERVED;
            return Result.HANDLED_AND_ACTIVE;
        }

        synchronized void discard(final ConversationId cid, Throwable discardReason) {
            final State s = state;

            // Defers the notification so the handler is not called back while its onResponse is
            // running.
            if (s == State.RESERVED) {
                // Discarding while handling a response then record the discard
                // and let the respond handle the notification to the handler
                pendingDiscard = discardReason;
                return;
            }

            state = State.DISCARDED;

            // An already finished conversation becomes DISCARDED but is not notified again.
            if (s != State.UNRESERVED) {
                return;
            }

            notifyDiscard(cid, discardReason);
        }

        @Override
        public String toString() {
            return String.format(
                "%s[state=%s handler=%s]", getClass().getSimpleName(),
                state, handler);
        }

        /**
         * Handler exceptions are logged and swallowed so a discard sweep continues; Errors and
         * other Throwables are logged and rethrown.
         */
        private void notifyDiscard(final ConversationId cid, Throwable discardReason) {
            try {
                handler.onDiscard(cid, discardReason);
            } catch (Exception ex) {
                LOG.error("CONVERSATION_APPLICATION_HANDLER_EXCEPTION", cid, ex);
            } catch (Throwable t) {
                LOG.error("CONVERSATION_APPLICATION_HANDLER_EXCEPTION", cid, t);
                throw t;
            }
        }

    }

    /**
     * @return a best guess at the set size.
     */
    @Override
    public int estimatedSize() {
        // This is only an estimate, because the concurrent map may change while it is read.
        return byID.size();
    }

}
