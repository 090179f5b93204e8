/*
 * Lifecycle and connectivity action whose integer kind picks both its name and the EventHandler
 * callback it triggers when a state visits it. The kind is fixed at construction and read again in
 * accept, so the same number must mean the same event in both switches.
 */
package app.events;

import app.messaging.Action;

import app.connection2.EventHandler;

import com.evdedex.infra.statemachine.interfaces.IState;

public final class LifecycleEvent extends Action {
    public final int type;

    public LifecycleEvent(int kind) {
        // super(...) must be the first statement, so the name comes from a static helper applied
        // to the argument rather than from the field.
        super(LifecycleEvent.eventName(kind));
        this.type = kind;
    }

    // Kinds outside 1..10 are reported as BackgroundEvent.
    private static String eventName(int kind) {
        switch (kind) {
            case 0:
                return "BackgroundEvent";
            case 1:
                return "BackgroundTimeoutEvent";
            case 2:
                return "DisconnectEvent";
            case 3:
                return "ForegroundEvent";
            case 4:
                return "NetworkAvailableEvent";
            case 5:
                return "NetworkLostEvent";
            case 6:
                return "SecondaryConnectEvent";
            case 7:
                return "SendStateEvent";
            case 8:
                return "ServiceOffEvent";
            case 9:
                return "ServiceOnEvent";
            case 10:
                return "SocketProblemEvent";
        }
        return "BackgroundEvent";
    }

    @Override
    public void accept(IState visitor) {
        // Kinds 0 to 9 each reach their own callback, while kind 10 and every out-of-range kind
        // fall through to onStart. For example, kind 42 is named BackgroundEvent by eventName but
        // calls onStart, not onBackgroundEvent. The visitor must be an EventHandler, or the cast
        // throws ClassCastException.
        switch (this.type) {
            case 0: {
                ((EventHandler)visitor).onBackgroundEvent(this);
                return;
            }
            case 1: {
                ((EventHandler)visitor).onBackgroundTimeout(this);
                return;
            }
            case 2: {
                ((EventHandler)visitor).onSessionEnd(this);
                return;
            }
            case 3: {
                ((EventHandler)visitor).onConnectRequest(this);
                return;
            }
            case 4: {
                ((EventHandler)visitor).onForeground(this);
                return;
            }
            case 5: {
                ((EventHandler)visitor).onResume(this);
                return;
            }
            case 6: {
                ((EventHandler)visitor).onError(this);
                return;
            }
            case 7: {
                ((EventHandler)visitor).onEntry(this);
                return;
            }
            case 8: {
                ((EventHandler)visitor).onStop(this);
                return;
            }
            case 9: {
                ((EventHandler)visitor).onServiceReady(this);
                return;
            }
            case 10: 
        }
        ((EventHandler)visitor).onStart(this);
    }
}
