package app.connection;

import java.util.LinkedList;

import app.failure.ConnectionFailure;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;

/**
 * The connection flow's queue of configuration steps (ConnectionHandlers.tokenStep): ConnectingState adds the steps
 * of this attempt, execute runs them one after another for the flow's brand (each taken off the queue when it starts,
 * so every attempt adds them again), and the queue reports success when the last one has. A step's failure is the
 * queue's: it is passed on and the steps left are dropped.
 */
public final class DataStep extends ConnectionTask {
    public final LinkedList<ConnectionTask> tasks = new LinkedList<>();

    public final void add(ConnectionTask task) {
        tasks.add(task);
    }

    @Override
    public final String getTaskName() {
        return "DataStep";
    }

    @Override
    public final void execute() {
        if (tasks.isEmpty()) {
            listener.onStarted();
            return;
        }
        ConnectionTask task = tasks.removeFirst();
        task.label = label;
        task.listener = new ConnectionListener() {
            @Override
            public void onStarted() {
                execute();
            }

            @Override
            public void onAuthFailed(ConnectionFailure reason, Exception exception) {
                tasks.clear();
                listener.onAuthFailed(reason, exception);
            }

            @Override
            public void onError(AgentMessage request, AuthErrorType errorType, Exception exception) {
                tasks.clear();
                listener.onError(request, errorType, exception);
            }

            @Override
            public void onConnectionChanged(boolean isRestoringConnection) {
            }
        };
        task.execute();
    }
}
