/*
 * Drives the connecting phase of a brand's connection: on entry it picks a full or a short chain
 * of connection tasks, then runs that chain one task at a time, indexed by the machine's shared
 * connectionState. Each RunTaskEvent runs the task at the current index. A TaskSuccessEvent
 * advances the index and posts the next RunTaskEvent, while a TaskFailedEvent either schedules a
 * delayed retry of the same index or gives up and moves to disconnectedState. Disconnect and
 * background requests are held in flags until the next task boundary, or acted on at once if only
 * a retry delay is pending.
 */
package app.connection2;

import com.evdedex.messaging.controller.AccountsController;
import analytics.Stats;
import command.UnregisterPusherCommand;
import com.evdedex.infra.utils.LocalBroadcast;
import app.chat.dialog.AccountInfo;
import app.chat.dialog.BrandConnection;
import app.chat.dialog.ConversationStore;
import core.MessageQueueTask;
import app.events.ConnectEvent;
import app.events.LifecycleEvent;
import app.events.RunTaskEvent;
import app.events.TaskFailedEvent;
import app.events.TaskSuccessEvent;
import logging.Logger;
import app.messaging.events.AgentMessage;
import app.messaging.events.AuthErrorType;
import app.failure.ConnectionFailure;
import app.connection.ConnectionTask;
import app.connection.OpenSocketTask;
import threading.SdkExecutor;
import kotlin.text.StringsKt;

public final class ConnectingState extends EventHandler {
    /**
     * Holds the retry RunTaskEvent posted after a failure. Only the retry branch of onSocketEvent
     * sets it and each RunTaskEvent clears it, so non-null means the flow is idle waiting for a
     * retry, and background or disconnect requests may then switch state immediately.
     */
    public Runnable delayedTask = null;
    public final ConnectionStateMachine machine;
    /**
     * Set by onSessionEnd and cleared by a ConnectEvent; checked by shutDownIfDisconnectWaiting at
     * each task boundary, so the running task reports before the state changes.
     */
    public boolean disconnectPending = false;
    /**
     * Set by onBackgroundEvent and cleared by onConnectRequest; otherwise handled exactly like
     * disconnectPending.
     */
    public boolean backgroundPending = false;
    /**
     * True when actionOnEntry chose reconnectChain; decides how a finished chain hands over to the
     * connected state.
     */
    public boolean shortFlow = false;

    public ConnectingState(ConnectionStateMachine machine, String tag) {
        super(null, "ConnectingState", tag);
        this.machine = machine;
    }

    @Override
    public final void actionOnEntry() {
        super.actionOnEntry();
        LocalBroadcast.sendBroadcast("BROADCAST_START_CONNECTING");
        Stats.connectStartTime = System.currentTimeMillis();
        Logger.print("AmsConnection", 2, "Start connecting for brand: " + ((BrandConnection) machine.session.data).brandId);
        boolean fullConnectionFlow = false;
        final AccountsController dataSource = machine.session.getDataSource();
        final String brandId = machine.brandId;
        ConnectionParams cp = dataSource.getConnectionParams(brandId);
        // Without stored connection params neither version check applies, and the choice rests
        // only on the CSDS check below.
        if (cp != null) {
            // Full flow when a CDN version key is missing, both are blank, or a full flow was requested
            if (cp.leCdnVersion == null || cp.acCdnVersion == null || (StringsKt.isBlank(cp.acCdnVersion) && StringsKt.isBlank(cp.leCdnVersion)) || cp.fullConnectionFlowRequired) {
                // For example acCdnVersion "" with leCdnVersion "  " counts as both blank and
                // forces the full flow, while acCdnVersion "" with a non-blank leCdnVersion does
                // not.
                fullConnectionFlow = true;
            }
        }
        final AccountInfo account = machine.session.getDataSource().getAccount(brandId);
        final boolean csdsMissing;
        // A missing account is not treated as missing CSDS data, so with usable version keys it
        // still takes the short flow.
        if (account == null) {
            Logger.warn("AccountsController", 354, "isCsdsDataMissing: getAccount returns null for brand with id: " + brandId);
            csdsMissing = false;
        } else {
            csdsMissing = !account.config.hasAllDomains();
        }
        // The full flow registers six steps with tokenStep and runs connectChain; the short flow
        // registers only the refresh and auth steps and runs reconnectChain, relying on the CSDS
        // domains already stored.
        if (csdsMissing || fullConnectionFlow) {
            Logger.log(tag, 2, "ConnectingState actionOnEntry: CSDS data is missing from persistence OR version wasn't compatible on last connection or full flow required.");
            ConnectionTask.registry.clear();
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.keepAliveStep);
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.pingStep);
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.closeStep);
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.refreshStep);
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.authStep);
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.dataStep);
            machine.pendingRequests = machine.connectionHandlers.connectChain;
            shortFlow = false;
        } else {
            Logger.log(tag, 2, "ConnectingState actionOnEntry: Persistence has CSDS data. Start short connection process");
            ConnectionTask.registry.clear();
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.refreshStep);
            machine.connectionHandlers.tokenStep.add(machine.connectionHandlers.authStep);
            machine.pendingRequests = machine.connectionHandlers.reconnectChain;
            shortFlow = true;
        }

        // The index, retry policy and pending flags are shared with other states or survive
        // earlier visits, so they are reset before the first RunTaskEvent starts the chain at task
        // 0.
        machine.connectionState = 0;
        machine.retryPolicy.reset();
        disconnectPending = false;
        backgroundPending = false;
        machine.apply(new RunTaskEvent());
    }

    @Override
    public final void onAuthEvent(RunTaskEvent task) {

        // Any posted retry has fired by now, so its handle is dropped; a background or disconnect
        // request arriving later waits for this task's outcome instead of switching at once.
        delayedTask = null;

        if (shutDownIfDisconnectWaiting()) {
            return;
        }

        final boolean isForeground = machine.environment.contains(machine.brandId);
        // connectionState indexes pendingRequests. Example: with a three-task chain, the third
        // success makes onTimerEvent raise the index from 2 to 3, and the next RunTaskEvent lands
        // in the else branch.
        if (machine.connectionState < machine.pendingRequests.size()) {

            final ConnectionTask currentTask = (ConnectionTask) machine.pendingRequests.get(machine.connectionState);
            if (currentTask instanceof OpenSocketTask && !isForeground) { // Don't open a socket while not in the foreground
                // Skipping advances the index and re-applies the same event at once, so a
                // socket-opening task in the background is passed over without running and without
                // counting as a failure.
                machine.connectionState++;
                machine.apply(task);
            } else {
                currentTask.label = machine.brandId;
                if (currentTask.listener != null) {
                    currentTask.listener.onConnectionChanged(false);
                }

                Logger.debug(tag, "Running task: " + currentTask.getClass().getSimpleName()
                        + " Retry #" + machine.retryPolicy.failureCount + ", After delay: " + machine.retryPolicy.nextRetryTime);
                currentTask.execute();
            }
        } else {
            Logger.debug(tag, "Connected flow finished successfully! :)");
            // Either flow ends in disconnectingState if the brand left the foreground while
            // connecting; only the full flow clears the persisted full-flow-required flag.
            if (shortFlow) {
                // We finished the short reconnect flow. Trigger the secondary connection flow.
                Logger.debug(tag, "RunTaskEvent: initiate the secondary connection flow");
                if (isForeground) {
                    machine.changeStateAndPassEvent(machine.connectedForegroundState, new LifecycleEvent(6));
                } else {
                    machine.changeState(machine.disconnectingState);
                }
            } else {
                ConnectionStateMachine.setFullConnectionFlowRequired(machine, machine.brandId, false);
                if (isForeground) {
                    machine.changeState(machine.connectedForegroundState);
                } else {
                    machine.changeState(machine.disconnectingState);
                }
            }
        }
    }

    @Override
    public final void onTimerEvent(TaskSuccessEvent task) {
        super.onTimerEvent(task);
        Logger.debug(tag, "Task " + task.getPayload() + " finished successfully");
        if (shutDownIfDisconnectWaiting()) {
            return;
        }
        // Success moves to the next task and resets the failure count, so retries are counted per
        // task. The next RunTaskEvent uses the reset policy's delay, and its handle is not kept in
        // delayedTask.
        machine.connectionState++;
        machine.retryPolicy.reset();
        Logger.debug(tag, "Running next task...");
        machine.postDelayEvent(new RunTaskEvent(machine.connectionState), machine.retryPolicy.nextRetryTime);
    }

    @Override
    public final void onSocketEvent(TaskFailedEvent task) {
        super.onSocketEvent(task);
        final Throwable exception = task.exception;
        final String exceptionMessage = exception == null ? "--no exception--" : exception.getMessage();
        Logger.error(tag, 165, "Connection task " + task.source + " failed.", task.exception);
        // All three special cases require the IDP source, so each also ends in the give-up branch
        // below after its own handling.
        final boolean userExpired = task.source == AgentMessage.IDP && task.sessionInfo == ConnectionFailure.USER_EXPIRED;
        final boolean tokenExpired = task.source == AgentMessage.IDP && task.sessionInfo == ConnectionFailure.TOKEN_EXPIRED;
        final boolean invalidCertificated = task.source == AgentMessage.IDP && task.sessionInfo == ConnectionFailure.INVALID_CERTIFICATE;
        // On user expiry the pusher registration is removed immediately, the stored consumer ids
        // of every brand are cleared, and a MessageQueueTask runs on the DB thread with this
        // brand's old id.
        if (userExpired) {
            Logger.warn(tag, 166, "User expired! reconnecting with new User");
            final UnregisterPusherCommand userUpdate = new UnregisterPusherCommand(((BrandConnection) machine.session.data).context, machine.brandId, null);
            userUpdate.runImmediately = true;
            userUpdate.execute();
            final ConversationStore queue = ((BrandConnection) machine.session.data).context.queue;
            final String queueId = queue.getConsumerId(machine.brandId);
            queue.consumerIdsByBrand.clear();
            SdkExecutor.runOnDbThread(new MessageQueueTask(queue, queueId, 0));
            final BrandConnection connection = (BrandConnection) machine.session.data;
            Logger.print("AmsConnection", 2, connection.brandId + ": notifying host app user expired!");
            connection.context.executor.showProgress();
            machine.retryPolicy.reset();
        } else if (tokenExpired) {
            final ConversationStore queue = ((BrandConnection) machine.session.data).context.queue;
            final String queueId = queue.getConsumerId(machine.brandId);
            queue.consumerIdsByBrand.clear();
            SdkExecutor.runOnDbThread(new MessageQueueTask(queue, queueId, 0));
            BrandConnection.notifyTokenExpired((BrandConnection) machine.session.data);
            machine.changeState(machine.disconnectedState);
            machine.retryPolicy.reset();
        } else if (invalidCertificated) {
            // The certificate error is shown only when machine.logger is set, and no failure is
            // recorded against the retry policy for it.
            if (machine.logger != null) {
                final BrandConnection connection = (BrandConnection) machine.session.data;
                connection.context.executor.showAgentMessage(AgentMessage.INVALID_CERTIFICATE, exceptionMessage);
                connection.context.executor.showSystemMessage(AuthErrorType.INVALID_CERTIFICATE, exceptionMessage);
                LocalBroadcast.sendBroadcast("BROADCAST_CONNECTING_TO_SERVER_ERROR");
            }
        } else {
            // Only non-IDP failures count against the retry policy; a nextRetryTime of -1 after
            // recording means no retries remain.
            machine.retryPolicy.recordFailure();
        }

        // Give up for IDP failures or when no retries remain; otherwise schedule a delayed retry.
        if (task.source == AgentMessage.IDP || machine.retryPolicy.nextRetryTime == -1L) {
            Logger.notice(tag, "Connection task " + task.source + " failed. Finishing connecting flow.");
            if (machine.logger != null) {
                final BrandConnection connection = (BrandConnection) machine.session.data;
                connection.context.executor.showAgentMessage(task.source, exceptionMessage);
                connection.context.executor.showSystemMessage(task.failureType, exceptionMessage);
                LocalBroadcast.sendBroadcast("BROADCAST_CONNECTING_TO_SERVER_ERROR");
            }
            // Giving up also marks the brand as needing the full flow on the next connect and
            // resets the account's consumer auth state when an account exists.
            machine.changeState(machine.disconnectedState);
            ConnectionStateMachine.setFullConnectionFlowRequired(machine, machine.brandId, true);
            if (machine.session.getDataSource().getAccount(machine.brandId) != null) {
                machine.session.getDataSource().getAccount(machine.brandId).resetConsumerAuthState();
            }
        } else {
            // A pending disconnect or background request takes precedence over the retry and is
            // checked before anything is scheduled.
            if (shutDownIfDisconnectWaiting()) {
                return;
            }
            Logger.debug(tag, "Scheduling Task " + task.taskName + " in " + machine.retryPolicy.nextRetryTime + " millis. " +
                    "retry number = " + machine.retryPolicy.failureCount);
            // Keeping the handle lets actionOnExit cancel the retry and lets the background and
            // disconnect handlers switch state without waiting for it.
            delayedTask = machine.postDelayEvent(new RunTaskEvent(machine.connectionState), machine.retryPolicy.nextRetryTime);
        }
    }

    @Override
    public final void onIdleEvent(TaskSuccessEvent task) {
        // Secondary-flow success events are not part of this chain and are dropped without
        // touching the index.
        Logger.debug(tag, "Ignoring SecondaryTaskSuccessEvent: " + task);
    }

    @Override
    public final void onBackgroundEvent(LifecycleEvent event) {
        super.onBackgroundEvent(event);
        Logger.debug(tag, "Got BackgroundEvent. Disconnecting...");
        backgroundPending = true;
        // With only a retry delay pending nothing is running, so the state changes now; otherwise
        // the flag is handled when the running task reports.
        if (delayedTask != null) {
            machine.changeState(machine.disconnectingState);
        }
    }

    /**
     * @return whether or not the shutDown action was needed.
     */
    public final boolean shutDownIfDisconnectWaiting() {
        // Called at each task boundary; true tells the caller that the state has already changed
        // and it must not advance or schedule anything.
        if (disconnectPending || backgroundPending) {
            Logger.debug(tag, "ShutDown-Disconnect event is waiting. running disconnect flow with ShutDown flow");
            machine.changeState(machine.disconnectingState);
            return true;
        }
        return false;
    }

    @Override
    public final void actionOnExit() {
        super.actionOnExit();
        // Cancelling stops a stale RunTaskEvent from firing after the state has changed, where it
        // would act on another state's chain and on the shared index.
        if (delayedTask != null) {
            Logger.debug(tag, "Clearing waiting delayed tasks.");
            machine.cancelDelayedEvent(delayedTask);
            delayedTask = null;
        }
    }


    @Override
    public final void onSessionEnd(LifecycleEvent event) {
        super.onSessionEnd(event);
        Logger.debug(tag, "Got DisconnectEvent...");
        // Consumer auth state is reset at once, even though the disconnect itself may wait for the
        // running task.
        final AccountInfo account = machine.session.getDataSource().getAccount(machine.brandId);
        if (account != null) {
            account.resetConsumerAuthState();
        }
        disconnectPending = true;
        if (delayedTask != null) {
            machine.changeState(machine.disconnectingState);
        }
    }

    @Override
    public final void onConnectRequest(LifecycleEvent event) {
        super.onConnectRequest(event);
        Logger.debug(tag, "Cancel any background waiting event");
        // Undoes only a pending background request; a pending disconnect stays.
        backgroundPending = false;
    }

    @Override
    public final void onMessageEvent(ConnectEvent event) {
        super.onMessageEvent(event);
        Logger.debug(tag, "Already Connecting");
        // A ConnectEvent cancels a pending disconnect, and the flow already under way continues.
        disconnectPending = false;
    }


}
