/*
 * Bridges a socket request's outcome to the ListenableTask that sent it. The type given at
 * construction picks the handling: TYPE_CLOCK for clock requests, and any other value for
 * subscriptions. Success completes the task in both cases, and an error fails it with GET_CLOCK or
 * SUBSCRIBE.
 */
package app.connection;

import app.messaging.events.AgentMessage;
import app.request.GetClockResponse;
import app.request.SubscriptionResponse;
import app.socket.SocketListener;

/*
 * Activated when the client receives response data or an error
 */
public final class TaskCallback implements SocketListener {

    static final int TYPE_CLOCK = 0;
    static final int TYPE_SUBSCRIBE = 1;

    public final ListenableTask task;
    public final int type;

    public TaskCallback(ListenableTask task, int type) {
        this.type = type;
        this.task = task;
    }

    @Override
    public void onSuccess(Object response) {
        switch (type) {
            case TYPE_CLOCK:
                // The cast relies on the type matching the request sent; a mismatched response
                // throws ClassCastException.
                handleClockResponse((GetClockResponse) response);
                break;
            default:
                handleSubscribeResponse((SubscriptionResponse) response);
                break;
        }
    }

    @Override
    public void onError() {
            switch (type) {
                case TYPE_CLOCK:
                    task.listener.onFailure(AgentMessage.GET_CLOCK, new Exception("get clock error"));
                    break;
                default:
                    task.listener.onFailure(AgentMessage.SUBSCRIBE, new Exception("SubscribeExConversationsTask"));
                    break;
            }
    }

    /**
     * The clock response is not read here; its receipt alone completes the task.
     */
    private void handleClockResponse(GetClockResponse ClockResponse) {
        task.listener.onComplete();
    }

    private void handleSubscribeResponse(SubscriptionResponse response) {
        task.listener.onComplete();
    }
}
