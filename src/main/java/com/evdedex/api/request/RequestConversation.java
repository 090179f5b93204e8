package com.evdedex.api.request;

import app.request.SocketResponse;

import org.json.JSONObject;

/**
 * The messaging socket's ConsumerRequestConversation in the SDK's form (app.request.ConversationRequest builds the
 * message): its reply, "cm.RequestConversationResponse", read as any socket reply (its status code).
 */
public final class RequestConversation {

    public static final class Response extends SocketResponse {
        public Response(JSONObject json) {
            super(json);
        }
    }
}
