/*
 * Drives the connection lifecycle of one brand. The constructor builds the ConnectionHandlers
 * first, then the states, with each connected variant placed under a foreground or a background
 * parent. It enters the disconnected state before transport, environment, logger and the retry
 * policy are assigned. Two static helpers work on a machine from outside: one records whether a
 * brand needs the full connection flow, the other chooses the next state from transport and
 * network availability.
 */
package app.connection2;

import infra.Environment2;
import infra.EnvironmentConfig;
import infra.SessionContext;
import infra.InternetConnectionService;
import logging.Logger;
import app.events.ConnectEvent;
import logging.Logger;
import com.evdedex.infra.statemachine.BaseStateMachine;
import app.auth3.PreferenceStore;
import taskqueue.Transport;
import java.util.ArrayList;
import java.util.List;
import net.lanmetro.Backoff;
import net.lanmetro.BackoffConfig;

/**
 * A StateMachine to handle the connection lifecycle.
 *
 * This state machine inherits from the StateMachine class.
 * It has 4 main states: Connecting, Disconnecting, Connected, Disconnected.
 * The Connected state exists in four variants: foreground, foreground service,
 * background and background service.
 */
public final class ConnectionStateMachine extends BaseStateMachine {
    private static final String TAG = "ConnectionStateMachine";

    public final Transport transport;

    public final String brandId;

    public final Environment2 environment;

    public final ConnectionHandlers connectionHandlers;

    /**
     * The same list object as connectionHandlers.idleChain, not a copy.
     */
    public final ArrayList defaultHandlers;

    public final SessionContext session;

    public final Logger logger;

    public ConnectingState connectingState;

    public DisconnectingState disconnectingState;

    public ConnectedState connectedForegroundState;

    public ConnectedState connectedForegroundServiceState;

    public ConnectedState connectedBackgroundState;

    public ConnectedState connectedBackgroundServiceState;

    public DisconnectedState disconnectedState;

    /**
     * pendingRequests, connectionState and the two times below are not set by the constructor, so
     * they start as null and 0.
     */
    public List pendingRequests;

    public int connectionState;

    public long connectStartTime;

    public long lastActivityTime;

    public final Backoff retryPolicy;


    public ConnectionStateMachine(
            SessionContext session,
            Transport transport,
            EnvironmentConfig environment,
            String brandId,
            Logger logger
    ) {
        super(TAG);
        this.session = session;
        this.brandId = brandId;
        // Gets this machine while construction is still running; transport, environment and logger
        // are still null at this point.
        this.connectionHandlers = new ConnectionHandlers(this, session, brandId);
        this.defaultHandlers = this.connectionHandlers.idleChain;

        // Kept only as locals; the connected states built below are the ones that hold them.
        ForegroundParentState foregroundParentState = new ForegroundParentState(this, "ConnectionStateMachine_ForegroundParentState");
        BackgroundParentState backgroundParentState = new BackgroundParentState(this, "ConnectionStateMachine_BackgroundParentState");
        this.connectingState = new ConnectingState(this, "ConnectionStateMachine_ConnectingState");
        this.disconnectingState = new DisconnectingState(this, "ConnectionStateMachine_DisconnectingState");
        // The last argument numbers the variants: foreground 3, foreground service 2, background
        // 1, background service 0.
        this.connectedForegroundState = new ConnectedState(this, foregroundParentState, "ConnectedForegroundState", "ConnectionStateMachine_ConnectedForegroundState", 3);
        this.connectedForegroundServiceState = new ConnectedState(this, foregroundParentState, "ConnectedForegroundServiceState", "ConnectionStateMachine_ConnectedForegroundServiceState", 2);
        this.connectedBackgroundState = new ConnectedState(this, backgroundParentState, "ConnectedBackgroundState", "ConnectionStateMachine_ConnectedBackgroundState", 1);
        this.connectedBackgroundServiceState = new ConnectedState(this, backgroundParentState, "ConnectedBackgroundServiceState", "ConnectionStateMachine_ConnectedBackgroundServiceState", 0);
        this.disconnectedState = new DisconnectedState(this, "ConnectionStateMachine_DisconnectedState");
        initActiveState(disconnectedState);
        this.transport = transport;
        // An EnvironmentConfig goes into an Environment2 field, so EnvironmentConfig must be
        // assignable to Environment2.
        this.environment = environment;
        this.logger = logger;
        // The limits are written as products: resetWindow 5 * 60 * 1000 evaluates to 300000 and
        // maxDelay 40 * 1000 to 40000, next to an initialDelay of 1 and a multiplier of 2.0.
        BackoffConfig backoffConfig = new BackoffConfig();
        backoffConfig.initialDelay = 1;
        backoffConfig.resetWindow = 5 * 60 * 1000;
        backoffConfig.maxDelay = 40 * 1000;
        backoffConfig.multiplier = 2.0;
        this.retryPolicy = new Backoff(backoffConfig);

    }

    /**
     * Updates the in-memory ConnectionParams first and then persists the flag under
     * full_connection_flow_required_key, keyed by the params' own brandId. When no params are
     * cached for brandId nothing is stored and the call only logs both values.
     */
    public static void setFullConnectionFlowRequired(
            ConnectionStateMachine connectionStateMachine,
            String brandId,
            boolean isFullConnectionFlowRequired
    ) {
        ConnectionParams connectionParamsCache = connectionStateMachine.session.getDataSource().getConnectionParams(brandId);
        if (connectionParamsCache != null) {
            connectionParamsCache.fullConnectionFlowRequired = isFullConnectionFlowRequired;
            PreferenceStore instance = PreferenceStore.getInstance();
            instance.putBoolean2("full_connection_flow_required_key", connectionParamsCache.brandId, isFullConnectionFlowRequired);
        } else {
            Logger logger = Logger.instance;
            Logger.log(TAG, "Failed to get connection params cache - brandId = " + brandId + " - isFullConnectionFlowRequired = " + isFullConnectionFlowRequired);
        }
    }

    /**
     * Both a non-null transport and an available network are required; then the machine enters
     * disconnectingState and passes it a ConnectEvent. Failing either check, it goes to
     * disconnectedState with no event.
     */
    public static void connectIfReady(ConnectionStateMachine machine) {
        if (machine.transport != null && InternetConnectionService.isNetworkAvailable()) {
            machine.changeStateAndPassEvent(machine.disconnectingState, new ConnectEvent());
        } else {
            machine.changeState(machine.disconnectedState);
        }
    }

}
