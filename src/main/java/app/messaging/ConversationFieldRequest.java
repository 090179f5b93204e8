package app.messaging;

import app.request.UpdateConversationFieldRequest;
import infra.DialogCallback;

/**
 * A conversation-field update sent over the messaging socket (UpdateConversationFieldRequest): RequestHandler's
 * string reply tells the callback whether the field was updated (codes up to 201) and logs under the request's tag.
 * The request kind its handler is built with is not in the tree (lost: not in the tree).
 */
public final class ConversationFieldRequest {
    public final UpdateConversationFieldRequest message;
    public final String logTag;
    public final DialogCallback callback;

    public ConversationFieldRequest(UpdateConversationFieldRequest message, String logTag, DialogCallback callback) {
        this.message = message;
        this.logTag = logTag;
        this.callback = callback;
    }
}
