package app.connection;

import android.text.TextUtils;

import app.chat.dialog.BrandConnection;
import app.chat.dialog.ConversationSession;
import app.connection.AgentProfileRequest;
import logging.Logger;
import controller.AppComponent;
import app.auth3.PreferenceStore;
import app.request.TrackedRequest;
import app.messaging.SubscribeRequest;
import com.evdedex.messaging.network.socket.general_requests.ClockRequest;
import app.socket.SocketListener;
import app.socket.SocketManager;
import app.connection.NotUpdatedConversationsRefresh;

/*
 * Runs one chat sync step, chosen by the type passed to the constructor:
 * 0 assigned agent details, 1 server clock, 2 consumer user, 3 a task on the app config,
 * any other value the conversation subscription.
 */
public final class ChatSyncTask extends ListenableTask {

    public final int taskType;
    public final AppComponent session;

    public ChatSyncTask(AppComponent session, int type) {
        super();
        this.taskType = type;
        this.session = session;
    }
    /*
     Subscribe to the chat server.
     */
    private void subscribeConversation() {
        Logger.debug("SubscribeExConversationsTask", "Running SubscribeExConversation task...");
        String token = session.getFormState(label);

        // With no subscription token nothing is submitted and the task completes at once.
        if (!TextUtils.isEmpty(token)) {
            BrandConnection targetConfig = session.connections.getConnection(label);
            long lastUpdate;
            // A missing target config counts as never updated, so the subscription starts from
            // time 0.
            if (targetConfig == null) {
                lastUpdate = 0L;
            } else {
                lastUpdate = PreferenceStore.getLong(0L, "KEY_PREF_LAST_UPDATE_TIME", targetConfig.brandId);
            }
            long diff = session.connections.getClockDiff(label);
            // A stored time of 0 means none is kept, so it stays 0 instead of going negative;
            // otherwise the start offset is taken off, e.g. 10000 - 1500 gives 8500.
            long updateTime = lastUpdate == 0 ? 0 : lastUpdate - diff;

            TrackedRequest task = new SubscribeRequest(session.connections, updateTime, label, session.accounts.getConnectionUrl(label), token);

            // Completion or failure arrives later through the callback, not from this method.
            SocketListener callback = new TaskCallback(this, TaskCallback.TYPE_SUBSCRIBE);
            task.items.add(callback);

            SocketManager.getInstance().send(task);
        } else {
            listener.onComplete();
        }
    }

    /*
     Fetch the assigned agent of the active conversation, once per target.
     */
    private void execSyncAgent() {
        AppComponent instance = session;

        // This dereferences the target config without a null check, so the target must already be
        // configured before type 0 runs.
        if (instance.connections.getConnection(label).agentFetched) {
            listener.onComplete();
        } else {
            Logger.debug("GetAgentUserTask", "Running get updated user task...");

            String assignedAgent;

            ConversationSession sessionX = instance.dialogs.getActiveDialog();
            // The agent fetch is started only for an active session that has an agent id; every
            // other case just logs its reason.
            if (sessionX != null && sessionX.isOpen()) {
                assignedAgent = sessionX.assignedAgentId;

                if (TextUtils.isEmpty(sessionX.assignedAgentId)) {
                    assignedAgent = "No assigned agent for current conversation";
                } else {
                    // The queue runs on its own; this task completes without waiting for the agent
                    // details to arrive.
                    AgentProfileRequest task = new AgentProfileRequest(instance, sessionX.brandId, sessionX.assignedAgentId, sessionX.dialogId, false);
                    task.execute();
                    assignedAgent = "Bringing assigned agent details...";
                }
            } else {
                assignedAgent = "No active conversation";
            }

            Logger.info("GetAgentUserTask", assignedAgent);
            // The flag is set even when no agent was fetched, so later runs for this target
            // complete at once without retrying.
            instance.connections.getConnection(label).agentFetched = true;
            listener.onComplete();
        }
    }


    /*
     Get the server time.
     */
    void getClock() {
        Logger.debug("GetClockTask", "Running get clock task...");

        TrackedRequest getClock = new ClockRequest(session.connections, session.accounts.getConnectionUrl(label), label);
        SocketListener task = new TaskCallback(this, TaskCallback.TYPE_CLOCK);
        getClock.items.add(task);
        SocketManager.getInstance().send(getClock);
    }


    @Override
    public final void execute() {
        switch (taskType) {
            case 0:
                execSyncAgent();
                break;
            case 1:
                getClock();
                break;
            case 2:
                execFetchAgent();
                break;
            case 3:
                // Type 3 reports completion right after starting its work, without waiting for it
                // to finish.
                // lost: not in the tree: what the merged task (androidx.emoji2.text.r_2 with the connections and the
                // brand) did before it ran the refresh; the refresh runs.
                new NotUpdatedConversationsRefresh(this).run();
                listener.onComplete();
                break;
            default:
                subscribeConversation();
                break;
        }
    }

    private void execFetchAgent() {
        String agentId = session.queue.getConsumerId(label);
        // An agent already stored for the target means there is nothing to request.
        if (!TextUtils.isEmpty(agentId)) {
            listener.onComplete();
        } else {
            // On success that callback does not complete this task; only its error path reports
            // back. lost: not in the tree: the consumer's user-profile request (app.request.chat.AgentRequest; like
            // EditMessageRequest's, its message is nowhere): the fetch reports its failure.
            SocketListener callback = new ConsumerUserCallback(this);
            callback.onError();
        }
    }
}
