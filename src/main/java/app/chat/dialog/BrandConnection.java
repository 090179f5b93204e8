/*
 * Keeps one brand's socket connection: a ConnectionStateMachine with its own executor, a
 * SocketListener bound to this object, and flags for updated, reconnecting and socket-ready.
 * setUpdated broadcasts each change of the updated flag, and on becoming updated it posts a
 * read-ack task for unread messages and makes sure a foreground receiver is registered. The static
 * helpers turn lifecycle moments into work: startDisconnecting posts LifecycleEvent(2),
 * onSocketProblem posts LifecycleEvent(10), onDisconnected clears flags and unregisters the socket
 * listener, and notifyTokenExpired broadcasts and disables sending.
 */
package app.chat.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import app.auth3.PreferenceStore;
import app.connection.SocketListener;
import app.connection2.ConnectionStateMachine;

import app.events.LifecycleEvent;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import com.evdedex.infra.utils.LocalBroadcast;
import app.chat.dialog.UnreadMessagesAckTask;
import com.evdedex.messaging.controller.AccountsController;
import infra.statemachine.StateMachineExecutor;
import infra.EnvironmentConfig;
import infra.ReceiverRegistration;
import infra.SessionContext;
import app.socket.SocketManager;
import threading.SdkExecutor;
import taskqueue.Transport;
import logging.Logger;

public final class BrandConnection {
    public final AppComponent context;
    public final String brandId;
    public final SocketListener socketListener;
    public final PreferenceStore prefs;
    public ConnectionStateMachine stateMachine;
    /**
     * Change this only through setUpdated so that its broadcast and loading state stay in step
     * with it.
     */
    public boolean isUpdated = false;
    public long lastUpdated;
    public boolean isReconnecting = false;
    public boolean isSocketReady = false;
    public boolean enabled = true;
    /** The assigned agent of the active conversation was fetched once (the socket-ready task ChatSyncTask type 0). */
    public boolean agentFetched;

    public BrandConnection(AppComponent context, String brandId) {
        this.context = context;
        this.prefs = PreferenceStore.getInstance();
        this.brandId = brandId;
        this.socketListener = new SocketListener(this);
        Logger logger = Logger.instance;
        Transport transport = new Transport(7);
        SessionContext sessionContext = new SessionContext(this);

        this.stateMachine = new ConnectionStateMachine(sessionContext, transport, EnvironmentConfig.getInstance(), brandId, logger);
        // The executor is attached right after construction and wraps this same machine.
        this.stateMachine.setStateMachineExecutor(new StateMachineExecutor(this.stateMachine, "ConnectionStateMachine"));
    }

    public final void setUpdated(boolean updated) {
        // Calling with the current value does nothing, so repeated calls send no duplicate
        // broadcasts.
        if (updated != this.isUpdated) {
            Logger.write("AmsConnection", 2, this.brandId + ": setIsUpdated = " + updated);
            this.isUpdated = updated;
            Bundle data = new Bundle();
            data.putString("BROADCAST_KEY_BRAND_ID", this.brandId);
            data.putBoolean("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", updated);
            LocalBroadcast.sendBroadcast(data, "BROADCAST_AMS_CONNECTION_UPDATE_ACTION");
            // The executor's loading flag follows the new updated value.
            this.context.executor.setLoading(updated);
            if (this.isUpdated) {
                AccountsController accountsController = context.accounts;

                String brandId = this.brandId;

                // A read ack is sent only when the brand id is non-empty, the brand has a
                // registered connection and the environment config contains the brand.
                if (!TextUtils.isEmpty(brandId)
                        && context.connections.hasConnection(brandId)
                        && EnvironmentConfig.getInstance().contains(brandId)) {
                    Logger.debug("AmsReadController", " (onConnected) Sending read ack for brandId " + brandId);
                    String formState = ((AppComponent) AppContainer.getInstance().component).getFormState(brandId);
                    ConversationManager repository = context.repository;
                    // The ack task is posted to SdkExecutor rather than run inline.
                    SdkExecutor.post(new UnreadMessagesAckTask(repository, null, formState, brandId));
                }
                // The first call creates a registration for SCREEN_FOREGROUND_ACTION with a
                // ForegroundReadAckReceiver, and later calls re-register the existing one.
                ReceiverRegistration receiver = context.foregroundReceiver;
                if (receiver == null) {
                    SessionContext sessionContext = new SessionContext();
                    sessionContext.addAction("SCREEN_FOREGROUND_ACTION");
                    context.foregroundReceiver = new ReceiverRegistration(sessionContext,
                            new ForegroundReadAckReceiver(context));
                } else {
                    receiver.register();
                }
            }
        }
    }

    /**
     * First clears the updated flag through setUpdated, which sends its own broadcast. Then it
     * broadcasts socket-ready false, unregisters this brand's listener, and clears the subscribed
     * dialogs.
     */
    public static final void onDisconnected(BrandConnection connection) {
        String brandId = connection.brandId;
        Logger.log("AmsConnection", 2, brandId + ": disconnected!");
        connection.setUpdated(false);
        connection.isSocketReady = false;
        Bundle data = new Bundle();
        data.putBoolean("BROADCAST_KEY_SOCKET_READY_EXTRA", connection.isSocketReady);
        data.putString("BROADCAST_KEY_BRAND_ID", brandId);
        LocalBroadcast.sendBroadcast(data, "BROADCAST_KEY_SOCKET_READY_ACTION");
        AppComponent context = connection.context;
        // The brand's connection URL is the key the socket is unregistered under.
        String socketKey = context.accounts.getConnectionUrl(brandId);
        Logger.write("AmsConnection", 2, "Unregister socket for brand " + brandId + ", connectionUrl = " + context.accounts.getConnectionUrl(brandId));
        SocketManager.getInstance().unregister(socketKey, connection.socketListener);
        // Clears the subscribed dialogs held in the component's connectionState.
        context.connectionState.subscribedDialogs.clear();
    }

    public static final void startDisconnecting(BrandConnection connection) {
        Logger.log("AmsConnection", 2, "startDisconnecting for brand " + connection.brandId);
        ConnectionStateMachine stateMachine = connection.stateMachine;
        // The machine handles the event; this method only posts it.
        stateMachine.postEvent(new LifecycleEvent(2));
    }

    public static final void onSocketProblem(BrandConnection connection) {
        Logger.log("AmsConnection", 2, "onSocketProblem for brand " + connection.brandId);
        ConnectionStateMachine stateMachine = connection.stateMachine;
        stateMachine.postEvent(new LifecycleEvent(10));
    }

    public static final void notifyTokenExpired(BrandConnection connection) {
        Logger.log("AmsConnection", 2, connection.brandId + ": notifying host app token expired!");
        LocalBroadcast.sendBroadcast("BROADCAST_AMS_TOKEN_EXPIRED");
        // Besides the broadcast, sending is disabled on the component's executor.
        connection.context.executor.disableSend();
    }
}
