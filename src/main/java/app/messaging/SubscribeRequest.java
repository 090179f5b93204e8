package app.messaging;

import app.dispatch2.ConnectionsController;
import app.request.RequestHandler;
import app.request.SubscribeExConversationsRequest;
import app.request.TrackedRequest;
import app.response.ResponseHandler;
import controller.AppComponent;

/**
 * The messaging socket's subscription to a brand's conversation updates (SubscribeExConversationsRequest): the
 * reply's subscription id is kept in the connections' map for the brand (targetId) and enables its connection
 * (RequestHandler kind 15).
 */
public final class SubscribeRequest extends TrackedRequest {
    public final ConnectionsController config;
    public final String targetId;
    public final SubscribeExConversationsRequest message;

    public SubscribeRequest(AppComponent component, String targetId, SubscribeExConversationsRequest message) {
        super(component.accounts.getConnectionUrl(targetId));
        this.config = component.connections;
        this.targetId = targetId;
        this.message = message;
    }

    /**
     * The brand's subscription as the socket-ready task sends it (ChatSyncTask type 4, the twin
     * SubscribeExConversationsTask): the consumer's conversations updated since updateTime (0: all of them).
     * lost: not in the tree: the agents and conversation states the SDK's subscription filters by (the twin's request
     * class is nowhere): none are given.
     */
    public SubscribeRequest(ConnectionsController config, long updateTime, String targetId, String url, String consumerId) {
        super(url);
        this.config = config;
        this.targetId = targetId;
        this.message = new SubscribeExConversationsRequest(consumerId, -1L, updateTime, new String[0], targetId, new String[0]);
    }

    @Override
    public String getEventName() {
        return message.build(uniqueId);
    }

    @Override
    public String getCategory() {
        return "SubscribeExConversationsRequest";
    }

    @Override
    public ResponseHandler getMetadata() {
        return new RequestHandler(15, this);
    }
}
