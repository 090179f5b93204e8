/*
 * Action named "ConnectEvent" that calls the EventHandler's onMessageEvent when a state visits it;
 * the connected flag starts false in both constructors and stays public and mutable.
 */
package app.events;

import app.messaging.Action;

import app.connection2.EventHandler;

import com.evdedex.infra.statemachine.interfaces.IState;

public final class ConnectEvent extends Action {
    public boolean connected;

    public ConnectEvent() {
        super("ConnectEvent");
        this.connected = false;
    }

    // Same as the no-argument constructor; the argument is ignored.
    public ConnectEvent(int unused) {
        this();
        this.connected = false;
    }

    @Override
    public void accept(IState visitor) {
        ((EventHandler)visitor).onMessageEvent(this);
    }
}
