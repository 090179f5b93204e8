/*
 * Idle state after a connection ends: on entry it reports the disconnection, clears the message
 * queue and adjusts network-change registration to the brand's foreground status. It moves to
 * connectingState when a ConnectEvent, onConnectRequest or onForeground call meets that handler's
 * own conditions, and otherwise only logs. Every exit re-registers the connectivity receiver.
 */
package app.connection2;

import app.chat.dialog.BrandConnection;
import app.events.ConnectEvent;
import app.events.LifecycleEvent;
import infra.AppSingleton;
import logging.Logger;
import infra.InternetConnectionService;

public final class DisconnectedState extends EventHandler {
    public final ConnectionStateMachine machine;

    public DisconnectedState(ConnectionStateMachine machine, String tag) {
        super(null, "DisconnectedState", tag);
        this.machine = machine;
    }

    @Override
    public final void actionOnExit() {
        super.actionOnExit();
        final InternetConnectionService service = AppSingleton.instance.config;
        if (service != null) {
            service.registerConnectivityReceiver();
        }
    }

    @Override
    public final void actionOnEntry() {
        super.actionOnEntry();
        final BrandConnection connection = (BrandConnection) machine.session.data;
        BrandConnection.onDisconnected(connection);
        connection.context.repository.messageStore.clearQueue();
        updateNetworkRegistration();
    }

    /**
     * Three cases: foreground without network registers the connectivity receiver; not in the
     * foreground unregisters and drops it; foreground with network changes nothing.
     */
    public final void updateNetworkRegistration() {
        if (machine.environment.contains(machine.brandId)) {
            if (!InternetConnectionService.isNetworkAvailable()) {
                Logger.debug(tag, "Register to network changes");
                final InternetConnectionService service = AppSingleton.instance.config;
                if (service != null) {
                    service.registerConnectivityReceiver();
                }
            }
        } else {
            Logger.debug(tag, "Unregister to network changes");
            final AppSingleton instance = AppSingleton.instance;
            final InternetConnectionService service = instance.config;
            if (service != null && service.receiver != null) {
                Logger.debug("InternetConnectionService", "un-registering the receiver");
                // Android throws IllegalArgumentException when unregistering a receiver it does
                // not hold. That is logged, and the field is still cleared, so a second call skips
                // this block.
                try {
                    instance.context.unregisterReceiver(service.receiver);
                } catch (IllegalArgumentException e) {
                    Logger.error("InternetConnectionService", 17, "Failed to un-register connection receiver. Reason: ", e);
                }
                service.receiver = null;
            }
        }
    }

    @Override
    public final void onSessionEnd(LifecycleEvent event) {
        Logger.debug(tag, "ignoring DisconnectEvent (already connected");
    }

    @Override
    public final void onMessageEvent(ConnectEvent task) {
        // Needs a transport, an available network and no open socket, plus either the foreground
        // or the event's connected flag; for example a background brand whose event has connected
        // false stays here.
        if (machine.transport != null && InternetConnectionService.isNetworkAvailable()
                && !((BrandConnection) machine.session.data).context.isConnected(machine.brandId) &&
                (machine.environment.contains(machine.brandId) || task.connected)) {
            machine.changeState(machine.connectingState);
        } else {
            Logger.debug(tag, "ignoring ConnectEvent (either no connection or already connected or in bg");
        }
    }

    @Override
    public final void onConnectRequest(LifecycleEvent event) {
        // Unlike a ConnectEvent this path has no foreground check; it refreshes the receiver
        // registration before deciding.
        updateNetworkRegistration();
        final boolean connected = ((BrandConnection) machine.session.data).context.isConnected(machine.brandId);
        final boolean networkAvailable = machine.transport != null && InternetConnectionService.isNetworkAvailable();
        if (networkAvailable && !connected) {
            machine.changeState(machine.connectingState);
        } else {
            Logger.debug(tag, "ignoring ForegroundEvent (either no connection or already connected) " +
                    "network: " + networkAvailable + "is socket open = " + connected);
        }
    }

    @Override
    public final void onForeground(LifecycleEvent event) {
        // Only the foreground status is checked here; network and socket state are not.
        if (machine.environment.contains(machine.brandId)) {
            machine.changeState(machine.connectingState);
        } else {
            Logger.debug(tag, "ignoring NetworkAvailableEvent (conversation is not in the foreground)");
        }
    }

    @Override
    public final void onBackgroundEvent(LifecycleEvent event) {
        // Re-evaluates the receiver registration, which removes the receiver once the brand is no
        // longer in the foreground.
        updateNetworkRegistration();
    }
}
