package app.connection;

import java.util.ArrayList;

import app.messaging.events.AgentMessage;
import controller.AppComponent;
import logging.Logger;

/**
 * The brand's tasks due once its socket is open (the connected state's entry, ConnectedState): the server clock, the
 * pending messages, the consumer user, the assigned agent, the refresh of the conversations not updated yet and the
 * conversation subscription (ChatSyncTask types 1, 2, 0, 3, 4 and PendingMessagesTask), run one after another: each
 * reports to this list, which then runs the next; a failure is logged and the next one runs.
 * The tree holds the tasks and their reports (SocketCallback, the failure kinds GET_CLOCK, SUBSCRIBE, GET_USER) but no
 * list or runner of them (ConnectionHandlers and the old ConnectionTasksHolder name none): the order is chosen (the
 * clock first, as the subscription's start time takes off its difference; the subscription last, as a consumer
 * without an id sends none and completes at once).
 */
public final class SocketReadyTasks implements SocketCallback {
    public final ArrayList<ListenableTask> tasks = new ArrayList<>();
    public final String brandId;
    public int index;

    public SocketReadyTasks(AppComponent component, String brandId) {
        this.brandId = brandId;
        tasks.add(new ChatSyncTask(component, 1));
        tasks.add(new PendingMessagesTask(component));
        tasks.add(new ChatSyncTask(component, 2));
        tasks.add(new ChatSyncTask(component, 0));
        tasks.add(new ChatSyncTask(component, 3));
        tasks.add(new ChatSyncTask(component, 4));
        for (ListenableTask task : tasks) {
            task.listener = this;
        }
    }

    /** Runs the list from its first task. */
    public final synchronized void start() {
        index = 0;
        runCurrent();
    }

    private void runCurrent() {
        if (index < tasks.size()) {
            ListenableTask task = tasks.get(index);
            task.label = brandId;
            Logger.debug("AmsConnection", brandId + ": running socket task " + index);
            task.execute();
        }
    }

    @Override
    public final synchronized void onComplete() {
        index++;
        runCurrent();
    }

    @Override
    public final synchronized void onFailure(AgentMessage errorType, Throwable error) {
        Logger.warn("AmsConnection", brandId + ": socket task " + errorType + " failed: " + error);
        index++;
        runCurrent();
    }
}
