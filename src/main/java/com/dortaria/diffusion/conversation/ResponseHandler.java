package com.dortaria.diffusion.conversation;

/**
 * Handles the responses of a conversation.
 */
public interface ResponseHandler {

    /**
     * @param cid the conversation
     * @param response the response
     * @return true if the conversation is complete
     */
    boolean onResponse(ConversationId cid, Object response);

    /**
     * The conversation ended without a response.
     *
     * @param cid the conversation
     * @param errorReason why
     */
    void onDiscard(ConversationId cid, Throwable errorReason);
}
