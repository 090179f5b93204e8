/*
 * A TrackedRequest with two behaviours chosen by the constructor. The three-argument form sets
 * kind 0 and stores the ConnectionsController as payload; the two-argument form sets kind 1. Kind
 * 0 builds an EmptyBodyRequest event, reports category ClockRequest and answers with handler code
 * 2. Kind 1 updates a conversation field and reports ResolveConversationRequest with handler code
 * 13. Both kinds build their event with this.uniqueId.
 */
package app.socket;

import app.request.EmptyBodyRequest;
import app.socket.ConversationResponseHandler;
import app.request.TrackedRequest;
import app.request.UpdateConversationFieldRequest;

import conversation.DialogsSupport;

import app.dispatch2.ConnectionsController;

import app.response.ResponseHandler;

public final class ConversationRequest extends TrackedRequest {

    public final String conversationId;
    public final int kind;
    public Object payload;

    @Override
    public final String getEventName() {
        switch (this.kind) {
            case 0:
                return new EmptyBodyRequest(0).build(this.uniqueId);
            default:
                String tag;
                // The field name depends on DialogsSupport: "Stage" when dialogs are supported,
                // otherwise "ConversationStateField".
                if (DialogsSupport.isSupportingDialogs()) {
                    tag = "Stage";
                } else {
                    tag = "ConversationStateField";
                }

                String fieldName = tag;
                return new UpdateConversationFieldRequest(this.conversationId, fieldName, 0).build(this.uniqueId);
        }
    }

    @Override
    public final String getCategory() {
        switch (this.kind) {
            case 0:
                return "ClockRequest";
            default:
                return "ResolveConversationRequest";
        }
    }

    @Override
    public final ResponseHandler getMetadata() {
        switch (this.kind) {
            case 0:
                return new ConversationResponseHandler(2, this);
            default:
                return new ConversationResponseHandler(13, this);
        }
    }

    public ConversationRequest(ConnectionsController config, String uniqueId, String conversationId) {
        super(uniqueId);
        this.kind = 0;
        this.conversationId = conversationId;
        this.payload = config;
    }

    public ConversationRequest(String uniqueId, String conversationId) {
        super(uniqueId);
        this.kind = 1;
        this.conversationId = conversationId;
    }
}
