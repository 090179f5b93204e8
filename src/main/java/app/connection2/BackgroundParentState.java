/*
 * Acts as the parent state for background connection states. On entry it schedules a delayed
 * LifecycleEvent whose absolute deadline is kept in the state machine's lastActivityTime, and the
 * Runnable handle is kept so it can be cancelled. Later background events push the deadline out
 * only when now plus connectStartTime lands later than the stored one. Exit cancels the pending
 * event, and an entry event sends a BACKGROUND presence status for the brand. Resume, start and
 * foreground events all move the machine to its disconnecting state.
 */
package app.connection2;

import analytics.Stats;
import app.chat.dialog.BrandConnection;
import app.events.LifecycleEvent;
import controller.AppComponent;
import logging.Logger;
import presence.PresenceStatus;

public final class BackgroundParentState extends EventHandler {

    /**
     * Handle returned by postDelayEvent for the pending timeout, or null when none is pending. It
     * is passed to cancelDelayedEvent on exit or when rescheduling.
     */
    public Runnable backgroundTimeoutEvent;

    public final ConnectionStateMachine stateMachine;

    public BackgroundParentState(final ConnectionStateMachine connectionStateMachine, final String tag) {
        super(null, "BackgroundParentState", tag);
        this.backgroundTimeoutEvent = null;
        this.stateMachine = connectionStateMachine;
    }

    /** Schedules the background timeout event after the configured timeout. */
    public final void scheduleBackgroundTimeout() {
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        if (connectionStateMachine.connectStartTime < 0L) {
            connectionStateMachine.lastActivityTime = 0L;
        }
        // Stores the absolute time at which the event will fire. For example, now = 1,000,000 ms
        // and connectStartTime = 30,000 give 1,030,000, which onBackgroundEvent later compares
        // against.
        connectionStateMachine.lastActivityTime = System.currentTimeMillis() + connectionStateMachine.connectStartTime;
        final Logger logger = Logger.instance;
        Logger.debug(this.tag, "scheduleBackgroundConnectionTimeout: Setting background connection timeout for: " + connectionStateMachine.connectStartTime);
        // Posts a LifecycleEvent with code 1, delayed by connectStartTime, and keeps the returned
        // handle so a later call can cancel it.
        this.backgroundTimeoutEvent = connectionStateMachine.postDelayEvent(new LifecycleEvent(1), connectionStateMachine.connectStartTime);
    }

    @Override
    public final void onBackgroundEvent(final LifecycleEvent lifecycleEvent) {
        super.onBackgroundEvent(lifecycleEvent);
        final Logger logger = Logger.instance;
        Logger.debug(this.tag, "BackgroundTimeoutEvent: Got a new background event");
        final long now = System.currentTimeMillis();
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        // Candidate deadline for this event. If the stored deadline is 1,030,000 and the event
        // arrives at 1,010,000 with a 30,000 delay, j is 1,040,000, which is greater, so the timer
        // is replaced. An equal or smaller j keeps the current timer.
        long j = now + connectionStateMachine.connectStartTime;
        if (j > connectionStateMachine.lastActivityTime) {
            final String str = this.tag;
            Logger.debug(str, "BackgroundTimeoutEvent: new time for background is greater than the current (" + j + " > " + connectionStateMachine.lastActivityTime + "). Cancel old and set new timeout");
            // Cancelled first because scheduleBackgroundTimeout overwrites the handle; without
            // this the old event would stay pending with nothing left to cancel it.
            connectionStateMachine.cancelDelayedEvent(this.backgroundTimeoutEvent);
            scheduleBackgroundTimeout();
            return;
        }
        Logger.debug(this.tag, "BackgroundTimeoutEvent: new time for background is smaller than the current (" + j + " < " + connectionStateMachine.lastActivityTime + "). Do nothing");
    }

    @Override
    public final void onBackgroundTimeout(final LifecycleEvent lifecycleEvent) {
        super.onBackgroundTimeout(lifecycleEvent);
        final Logger logger = Logger.instance;
        Logger.debug(this.tag, "BackgroundTimeoutEvent: Timeout expired. Setting mBackgroundConnectionTimeoutEvent to null");
        // The event has run, so the handle no longer refers to a pending event.
        this.backgroundTimeoutEvent = null;
    }

    @Override
    public final void actionOnEntry() {
        super.actionOnEntry();
        // Runs after the parent chain's entry actions, so the timer starts only once those are
        // done.
        scheduleBackgroundTimeout();
    }

    @Override
    public final void actionOnExit() {
        super.actionOnExit();
        final Logger logger = Logger.instance;
        Logger.debug(this.tag, "actionOnExit: Canceling backgroundTimeoutEvent");
        this.stateMachine.cancelDelayedEvent(this.backgroundTimeoutEvent);
        // Cleared after cancelling so the state does not keep a handle to a dropped event.
        this.backgroundTimeoutEvent = null;
    }

    @Override
    public final void onEntry(final LifecycleEvent lifecycleEvent) {
        super.onEntry(lifecycleEvent);
        final Logger logger = Logger.instance;
        final String str = this.tag;
        Logger.debug(str, "BackgroundParentState: actionOnEntry: Sending BACKGROUND state (if conversation active)");
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        // The session data is cast to BrandConnection to reach the component that sends presence.
        AppComponent presenceController = ((BrandConnection) connectionStateMachine.session.data).context;
        PresenceStatus presenceStatus = PresenceStatus.BACKGROUND;
        String modCase = connectionStateMachine.brandId;
        // The brand id is passed as both of the first two arguments.
        presenceController.sendPresenceStatus(modCase, modCase, presenceStatus);
    }

    @Override
    public final void onResume(final LifecycleEvent lifecycleEvent) {
        super.onResume(lifecycleEvent);
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        // Resume, start and foreground all end the background phase the same way: by moving to the
        // disconnecting state.
        connectionStateMachine.changeState(connectionStateMachine.disconnectingState);
    }

    @Override
    public final void onStart(final LifecycleEvent lifecycleEvent) {
        super.onStart(lifecycleEvent);
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        connectionStateMachine.changeState(connectionStateMachine.disconnectingState);
    }

    @Override
    public final void onForeground(final LifecycleEvent lifecycleEvent) {
        super.onForeground(lifecycleEvent);
        ConnectionStateMachine connectionStateMachine = this.stateMachine;
        connectionStateMachine.changeState(connectionStateMachine.disconnectingState);
    }
}
