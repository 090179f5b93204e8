package com.dortaria.diffusion.conversation;

import java8.util.function.Consumer;

/**
 * A set of conversations.
 *
 */
public interface ConversationSet {

    /**
     * Allocate a new conversation.
     *
     * @param preFinaliseAction - executed with the new conversation id before
     *            it is returned.
     *
     * @param handler - used to handle any responses delivered to this
     *            conversation.
     *
     * @return the new {@link ConversationId}
     */
    ConversationId newConversation(Consumer<ConversationId> preFinaliseAction, ResponseHandler handler);

    /**
     * Allocate a new conversation.
     *
     * @param handler - used to handle any responses delivered to this
     *            conversation.
     *
     * @return the new {@link ConversationId}
     */
    ConversationId newConversation(ResponseHandler handler);

    /**
     * Pass a response to the specified conversation.
     *
     * @param cid
     * @param response
     * @throws NoSuchConversationException if the cid does not represent a
     *             conversation with a pending response or already handled
     */
    void respond(ConversationId cid, Object response) throws NoSuchConversationException;

    /**
     * Pass a response to the specified conversation, or log and discard if the
     * cid does not represent a conversation with a pending response or already
     * handled.
     *
     * @param cid
     * @param response
     */
    void respondIfPresent(ConversationId cid, Object response);

    /**
     * Discards any pending response.
     *
     * @param cid
     * @param discardReason
     */
    void discard(ConversationId cid, Throwable discardReason);

    /**
     * Discard all. Discards the pending responses and prevents further
     * conversations from being started.
     *
     * Place the set into a state where it is no longer used, all future
     * conversations are discarded with {@code discardReason} (unless
     * {@link #discardAll} has already been called in which case this call is
     * ignored). A {@code null} {@code discardReason} is not a valid call.
     *
     * @param discardReason
     */
    void discardAll(final Throwable discardReason);

    /**
     * @return a best guess at the set size.
     */
    int estimatedSize();
}
