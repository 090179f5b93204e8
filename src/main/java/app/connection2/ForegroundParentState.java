/*
 * Parent state for the connected-in-foreground phase: it runs a secondary chain of tasks in
 * secondaryTasks, one per RunTaskEvent, indexed by the machine's shared connectionState. onError
 * builds that chain and starts it at index 0; secondary success events arrive through onIdleEvent
 * and advance the index. Failures are handled by source: VERSION disconnects, CSDS marks the full
 * flow and reconnects, and any other source is retried until the retry policy runs out. Start,
 * connect and foreground events each call connectIfReady.
 */
package app.connection2;

import app.chat.dialog.BrandConnection;
import app.events.ConnectEvent;
import app.events.LifecycleEvent;
import app.events.RunTaskEvent;
import app.events.TaskFailedEvent;
import app.events.TaskSuccessEvent;
import logging.Logger;
import app.messaging.events.AgentMessage;
import presence.PresenceStatus;
import app.connection.ConnectionTask;

import java.util.ArrayList;

public final class ForegroundParentState extends EventHandler {

    public final ConnectionStateMachine machine;
    /**
     * Empty until onError assigns closeChain, so a RunTaskEvent before that finds index 0 not
     * below size 0 and only logs completion.
     */
    public ArrayList<ConnectionTask> secondaryTasks = new ArrayList<>(4);

    public ForegroundParentState(ConnectionStateMachine machine, String tag) {
        super(null, "ForegroundParentState", tag);
        this.machine = machine;
    }

    @Override
    public final void onAuthEvent(RunTaskEvent task) {
        // Reaching the end of the chain leaves the machine in this state with nothing scheduled.
        if (machine.connectionState < secondaryTasks.size()) {
            final ConnectionTask currentTask = secondaryTasks.get(machine.connectionState);
            currentTask.label = machine.brandId;

            if (currentTask.listener != null) {
                // Listeners get true here, where ConnectingState passes false for primary tasks.
                currentTask.listener.onConnectionChanged(true);
            }

            Logger.debug(tag, "Running task: " + currentTask.getClass().getSimpleName()
                    + " Retry #" + machine.retryPolicy.failureCount + ", After delay: " + machine.retryPolicy.nextRetryTime);
            currentTask.execute();
        } else {
            Logger.debug(tag, "Secondary connection flow finished successfully! :)");
            // staying in the normal/secondary state.
        }
    }


    @Override
    public final void onSocketEvent(TaskFailedEvent task) {
        super.onSocketEvent(task);

        Logger.error(tag, 167, "Secondary Connection task " + task.source + " failed.", task.exception);
        if (task.source == AgentMessage.VERSION) {
            machine.changeState(machine.disconnectingState);
            return;
        }
        // A CSDS failure marks the brand for the full flow before asking the machine to connect,
        // and is not counted against the retry policy.
        if (task.source == AgentMessage.CSDS) {
            ConnectionStateMachine.setFullConnectionFlowRequired(machine, machine.brandId, true);
            ConnectionStateMachine.connectIfReady(machine);
            return;
        }
        // Other failures are counted and retried after the policy's delay. Exhaustion flags
        // the full flow and disconnects.
        machine.retryPolicy.recordFailure();
        if (machine.retryPolicy.nextRetryTime == -1L) {
            Logger.notice(tag, "Connection task " + task.source + " failed. max retries achieved. Finishing connecting flow.");
            ConnectionStateMachine.setFullConnectionFlowRequired(machine, machine.brandId, true);
            machine.changeState(machine.disconnectingState);
        } else {
            // The retry reuses the current connectionState, so the failed task itself runs again
            // after the delay.
            machine.postDelayEvent(new RunTaskEvent(machine.connectionState), machine.retryPolicy.nextRetryTime);
        }
    }

    @Override
    public final void onIdleEvent(TaskSuccessEvent task) {
        Logger.debug(tag, "Task " + task.getPayload() + " finished successfully");
        // Success moves on and resets the failure count, so each task starts with the retry
        // policy's full allowance.
        machine.connectionState++;
        machine.retryPolicy.reset();
        Logger.debug(tag, "Running next task...");
        machine.postDelayEvent(new RunTaskEvent(machine.connectionState), machine.retryPolicy.nextRetryTime);
    }

    @Override
    public final void onError(LifecycleEvent event) {
        super.onError(event);

        // Registers the ping, close, data and keep-alive steps with tokenStep, then resets the
        // shared index and retry policy before running the first task of closeChain.
        ConnectionTask.registry.clear();
        machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.pingStep);
        machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.closeStep);
        machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.dataStep);
        machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.keepAliveStep);
        secondaryTasks = machine.connectionHandlers.closeChain;
        machine.connectionState = 0;
        machine.retryPolicy.reset();
        machine.apply(new RunTaskEvent());
    }

    @Override
    public final void onEntry(LifecycleEvent event) {
        super.onEntry(event);
        Logger.debug(tag, "ForegroundParentState: SendStateEvent: Sending ACTIVE state (if conversation active)");
        ((BrandConnection) machine.session.data).context.sendPresenceStatus(machine.brandId, machine.brandId, PresenceStatus.ACTIVE);
    }

    @Override
    public final void onStart(LifecycleEvent event) {
        super.onStart(event);
        // onStart, onMessageEvent and onForeground all run the parent handler and then delegate to
        // connectIfReady; only onForeground also logs.
        ConnectionStateMachine.connectIfReady(machine);
    }

    @Override
    public final void onMessageEvent(ConnectEvent event) {
        super.onMessageEvent(event);
        ConnectionStateMachine.connectIfReady(machine);
    }

    @Override
    public final void onForeground(LifecycleEvent event) {
        super.onForeground(event);
        Logger.debug(tag, "visit: We're in the foreground and got NetworkAvailable. Connect...");
        ConnectionStateMachine.connectIfReady(machine);
    }
}
