/*
 * Receives the result of a consumer-user request made for a ChatSyncTask. A success casts the
 * response and registers a ConsumerIdReceiver for the consumer-ID broadcast action, keeping that
 * registration in consumer. An error fails the owning task with the GET_USER message.
 */
package app.connection;

import infra.ReceiverRegistration;
import infra.SessionContext;

import app.messaging.events.AgentMessage;
import app.request.UserProfileResponse;
import app.socket.SocketListener;

public final class ConsumerUserCallback implements SocketListener {

    public ReceiverRegistration consumer;
    public final ChatSyncTask task;

    public ConsumerUserCallback(ChatSyncTask task) {
        this.task = task;
    }

    /**
     * The cast assumes a UserProfileResponse; any other response type throws ClassCastException.
     */
    @Override
    public void onSuccess(Object response) {
        UserProfileResponse user = (UserProfileResponse) response;
            SessionContext action = new SessionContext();
            action.addAction("BROADCAST_CONSUMER_ID_ACTION");

            ConsumerIdReceiver callback = new ConsumerIdReceiver(this);
            consumer = new ReceiverRegistration(action, callback);
    }

    @Override
    public void onError() {
        task.listener.onFailure(AgentMessage.GET_USER, new Exception("GetConsumerUserTask"));
    }
}
