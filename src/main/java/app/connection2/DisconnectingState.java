/*
 * Tears down a brand's connection by running the machine's defaultHandlers chain in order, one
 * task per RunTaskEvent, using the shared connectionState index. Each task gets a two-second
 * timeout event. Success and failure both advance to the next task, so teardown never retries a
 * task. Connect-type events received meanwhile set connectPending, and if the brand is in the
 * foreground at the next task boundary the machine jumps straight to connectingState. After the
 * last task it moves to disconnectedState.
 */
package app.connection2;

import analytics.Stats;
import app.chat.dialog.BrandConnection;
import app.events.ConnectEvent;
import app.events.LifecycleEvent;
import app.events.RunTaskEvent;
import app.events.TaskFailedEvent;
import app.events.TaskSuccessEvent;
import app.events.TaskTimeOutEvent;
import logging.Logger;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import app.connection.ConnectionTask;

import java.util.concurrent.TimeoutException;

public final class DisconnectingState extends EventHandler {

    public final ConnectionStateMachine machine;
    /**
     * Holds the two-second timeout of the running task; cancelled when the task reports and when
     * the state exits.
     */
    public Runnable delayedTask = null;
    /**
     * Set by a ConnectEvent, onConnectRequest and onForeground, cleared by onSessionEnd and
     * onResume; acted on only while the brand is in the foreground.
     */
    public boolean connectPending = false;

    public DisconnectingState(ConnectionStateMachine machine, String tag) {
        super(null, "DisconnectingState", tag);
        this.machine = machine;
    }

    @Override
    public final void actionOnExit() {
        // Clears the timeout, the pending connect and the retry policy so none of them carries
        // into the next state.
        machine.cancelDelayedEvent(delayedTask);
        delayedTask = null;
        connectPending = false;
        machine.retryPolicy.reset();
    }

    @Override
    public final void actionOnEntry() {
        super.actionOnEntry();
        BrandConnection.onDisconnected((BrandConnection) machine.session.data);
        // A positive connectStartTime is read as an interrupted connecting attempt; otherwise the
        // time since connectedStartTime is logged. Only the counter that was used is zeroed.
        if (Stats.connectStartTime > 0) {
            Logger.log("AmsConnectionAnalytics", 2, "Disconnecting. tried to connect for " + (System.currentTimeMillis() - Stats.connectStartTime) + " millis");
            Stats.connectStartTime = 0;
        } else {
            Logger.log("AmsConnectionAnalytics", 2, "Disconnecting. was connected for " + (System.currentTimeMillis() - Stats.connectedStartTime) + " millis");
            Stats.connectedStartTime = 0;
        }
        // Starts the teardown chain at task 0 with a fresh retry policy.
        machine.connectionState = 0;
        machine.retryPolicy.reset();
        delayedTask = null;
        machine.apply(new RunTaskEvent());
    }

    @Override
    public final void onAuthEvent(RunTaskEvent event) {

        // check if we got a connect event while we were disconnecting
        if (connectPending && machine.environment.contains(machine.brandId)) {
            Logger.debug(tag, "RunTaskEvent: Connected event is waiting and we're in foreground. Running connect flow...");
            machine.changeState(machine.connectingState);
            return;
        }

        // Example: with three default handlers, indexes 0 to 2 run tasks and index 3 ends in
        // disconnectedState.
        if (machine.connectionState < machine.defaultHandlers.size()) {
            final ConnectionTask currentTask = (ConnectionTask) machine.defaultHandlers.get(machine.connectionState);
            currentTask.label = machine.brandId;
            Logger.debug(tag, "Running task: " + currentTask.getClass().getSimpleName()
                    + " Retry #" + machine.retryPolicy.failureCount + ", After delay: " + machine.retryPolicy.nextRetryTime);
            currentTask.execute();
            // The timeout is posted after execute(); if the task reports first, the success or
            // failure handler cancels it.
            delayedTask = machine.postDelayEvent(
                    new TaskTimeOutEvent(currentTask),
                    2000L);
            Logger.debug(tag, "scheduling TimeOut for currentTask = [" + currentTask.getTaskName() + "]");
        } else {
            Logger.debug(tag, "Disconnected flow finished successfully! :)");
            machine.changeState(machine.disconnectedState);
        }
    }

    @Override
    public final void onTimerEvent(TaskSuccessEvent event) {
        Logger.debug(tag, "Task " + event.getPayload() + " finished successfully");
        // Success resets the retry policy, so the next RunTaskEvent is posted with the reset
        // delay.
        machine.cancelDelayedEvent(delayedTask);
        machine.retryPolicy.reset();
        runNextTask();
    }

    @Override
    public final void onSocketEvent(TaskFailedEvent event) {
        Logger.warn(tag, 327, "Task " + event.taskName + " failed");
        // A failed teardown task is not retried, and the chain simply continues.
        machine.cancelDelayedEvent(delayedTask);
        runNextTask();
    }

    @Override
    public final void onNetworkEvent(TaskTimeOutEvent task) {
        // Fires two seconds after a task started if no result cancelled it; the task is failed
        // through its own listener with a TimeoutException instead of advancing the index here.
        Logger.warn(tag, 328, "Timeout expired for task " + task.task.getTaskName() + ". failing this task.");
        task.task.listener.onError(AgentMessage.CLOSING_SOCKET, AuthErrorType.TIMEOUT, new TimeoutException());
    }

    public final void runNextTask() {
        // A pending connect in the foreground abandons the rest of the teardown; for example a
        // ConnectEvent during the second of three tasks means the third never runs.
        if (connectPending && machine.environment.contains(machine.brandId)) {
            Logger.debug(tag, "runNextTask: Connected event is waiting and we're in foreground. Running connect flow...");
            machine.changeState(machine.connectingState);
            return;
        }
        machine.connectionState++;
        Logger.debug(tag, "Running Next Task......");
        // The next task is posted with the retry policy's current delay instead of being run
        // inline.
        machine.postDelayEvent(new RunTaskEvent(machine.connectionState), machine.retryPolicy.nextRetryTime);
    }

    @Override
    public final void onSessionEnd(LifecycleEvent event) {
        Logger.debug(tag, "Already Disconnecting");
        // A disconnect request cancels any pending connect.
        connectPending = false;
    }

    @Override
    public final void onMessageEvent(ConnectEvent event) {
        Logger.debug(tag, "Got ConnectEvent...");
        connectPending = true;
    }

    @Override
    public final void onConnectRequest(LifecycleEvent event) {
        Logger.debug(tag, "Got ForegroundEvent...");
        connectPending = true;
    }

    @Override
    public final void onResume(LifecycleEvent event) {
        Logger.debug(tag, "Network lost. Remove the pending connection");
        // Clears the pending connect, so only a later connect-type event can cut the teardown
        // short.
        connectPending = false;
    }

    @Override
    public final void onForeground(LifecycleEvent event) {
        Logger.debug(tag, "NetworkAvailableEvent. Currently disconnecting, set pending connection");
        connectPending = true;
    }
}
