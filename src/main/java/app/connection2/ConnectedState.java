/*
 * One class plays several connected states, selected by the int f9813e given at construction; each
 * handler switches on it to choose which state of the owning ConnectionStateMachine comes next. In
 * mode 3, entry logs the brand, records connection timing in Stats and starts the socket-ready
 * tasks unless the brand connection is marked updated. Service-ready, connect-request and
 * background events move between the foreground, background and service variants, passing a new
 * LifecycleEvent(7) whenever changeStateAndPassEvent is used. In mode 1, a background timeout
 * leads to the disconnecting state.
 */
package app.connection2;

import analytics.Stats;
import app.chat.dialog.BrandConnection;
import app.events.LifecycleEvent;
import logging.Logger;

public final class ConnectedState extends SessionState {

    public final ConnectionStateMachine owner;

    /**
     * Handlers branch on the values 0 to 3. In onBackgroundEvent, any value other than 0, 1 or 2
     * behaves like 3; elsewhere, unlisted values take the plain delegating branch.
     */
    public final int f9813e;

    public ConnectedState(final ConnectionStateMachine owner, final EventHandler eventHandler, final String name, final String tag, final int i) {
        super(owner, eventHandler, name, tag);
        this.f9813e = i;
        this.owner = owner;
    }

    @Override
    public final void actionOnEntry() {
        switch (this.f9813e) {
            case 3:
                super.actionOnEntry();
                final Logger logger = Logger.instance;
                Logger.info("AmsConnection", 2, "On connected for brand: " + ((BrandConnection) this.owner.session.data).brandId);
                // Elapsed time is connectedTime minus connectionStartTime; for example, a start of
                // 5,000 and a connect at 5,800 log 800 millis.
                Stats.connectedTime = System.currentTimeMillis();
                Logger.trace("AmsConnectionAnalytics", 2, "Connection time overall = " + (Stats.connectedTime - Stats.connectionStartTime) + " millis");
                // Reset after logging so this start time is not reused for a later measurement.
                Stats.connectionStartTime = 0L;
                // The socket is open: the tasks due then run once per connection (a return from the background
                // finds the brand's conversations up to date).
                if (!((BrandConnection) this.owner.session.data).isUpdated) {
                    this.owner.connectionHandlers.socketReadyTasks.start();
                }
                break;
            default:
                super.actionOnEntry();
                break;
        }
    }

    @Override
    public final void onServiceReady(final LifecycleEvent lifecycleEvent) {
        final int i = this.f9813e;
        final ConnectionStateMachine connectionStateMachine = this.owner;
        switch (i) {
            case 1:
                super.onServiceReady(lifecycleEvent);
                // Mode 1 moves to the background service state, and mode 3 to the foreground
                // service state; other modes only delegate.
                connectionStateMachine.changeState(connectionStateMachine.connectedBackgroundServiceState);
                break;
            case 2:
            default:
                super.onServiceReady(lifecycleEvent);
                break;
            case 3:
                super.onServiceReady(lifecycleEvent);
                connectionStateMachine.changeState(connectionStateMachine.connectedForegroundServiceState);
                break;
        }
    }

    @Override
    public final void onConnectRequest(final LifecycleEvent lifecycleEvent) {
        final int i = this.f9813e;
        final ConnectionStateMachine connectionStateMachine = this.owner;
        switch (i) {
            case 0:
                super.onConnectRequest(lifecycleEvent);
                // A connect request moves mode 0 to the foreground service state and mode 1 to the
                // plain foreground state, handing on event code 7 to the new state.
                connectionStateMachine.changeStateAndPassEvent(connectionStateMachine.connectedForegroundServiceState, new LifecycleEvent(7));
                break;
            case 1:
                super.onConnectRequest(lifecycleEvent);
                connectionStateMachine.changeStateAndPassEvent(connectionStateMachine.connectedForegroundState, new LifecycleEvent(7));
                break;
            default:
                super.onConnectRequest(lifecycleEvent);
                break;
        }
    }

    @Override
    public final void onBackgroundEvent(final LifecycleEvent lifecycleEvent) {
        final int i = this.f9813e;
        final ConnectionStateMachine connectionStateMachine = this.owner;
        switch (i) {
            case 0:
                super.onBackgroundEvent(lifecycleEvent);
                break;
            case 1:
                super.onBackgroundEvent(lifecycleEvent);
                break;
            case 2:
                super.onBackgroundEvent(lifecycleEvent);
                // Going to background moves mode 2 to the background service state and mode 3 (or
                // any other value) to the plain background state; modes 0 and 1 stay where they
                // are.
                connectionStateMachine.changeStateAndPassEvent(connectionStateMachine.connectedBackgroundServiceState, new LifecycleEvent(7));
                break;
            default:
                super.onBackgroundEvent(lifecycleEvent);
                connectionStateMachine.changeStateAndPassEvent(connectionStateMachine.connectedBackgroundState, new LifecycleEvent(7));
                break;
        }
    }

    @Override
    public final void onBackgroundTimeout(final LifecycleEvent lifecycleEvent) {
        // Only mode 1 reacts to the timeout; every mode first lets the parent chain handle it.
        if (this.f9813e != 1) {
            super.onBackgroundTimeout(lifecycleEvent);
            return;
        }
        super.onBackgroundTimeout(lifecycleEvent);
        final Logger logger = Logger.instance;
        Logger.debug(this.tag, "BackgroundTimeoutEvent. We're in background without service. Disconnecting...");
        ConnectionStateMachine connectionStateMachine = this.owner;
        // The parent chain has already seen the timeout before the state changes.
        connectionStateMachine.changeState(connectionStateMachine.disconnectingState);
    }

    @Override
    public final void onEntry(final LifecycleEvent lifecycleEvent) {
        final int i = this.f9813e;
        // Every mode only delegates the entry event up the parent chain.
        switch (i) {
            case 0:
                super.onEntry(lifecycleEvent);
                break;
            case 1:
                super.onEntry(lifecycleEvent);
                break;
            case 2:
                super.onEntry(lifecycleEvent);
                break;
            default:
                super.onEntry(lifecycleEvent);
                break;
        }
    }

    // Always throws a NullPointerException.
    private static void failNullState() {
        throw null;
    }

    // Always throws a NullPointerException.
    private static void abortNullState() {
        throw null;
    }

    @Override
    public final void onStop(final LifecycleEvent lifecycleEvent) {
        switch (this.f9813e) {
            case 0:
                failNullState();
                throw null;
            case 2:
                abortNullState();
                throw null;
            default:
                super.onStop(lifecycleEvent);
                break;
        }
    }
}
