package com.evdedex.infra.statemachine.interfaces;

/**
 * An event given to the machine's active state (the event picks the state's handler).
 */
public interface IEvent {

    void accept(IState state);
}
