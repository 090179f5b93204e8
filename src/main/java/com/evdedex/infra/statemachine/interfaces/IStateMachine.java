package com.evdedex.infra.statemachine.interfaces;

/**
 * A state machine: one active state, events applied to it, transitions through changeState.
 */
public interface IStateMachine {

    String getTag();

    void initActiveState(IState activeState);

    IState activeState();

    void setStateMachineExecutor(IStateMachineExecutor stateMachineExecutor);

    void postEvent(IEvent event);

    Runnable postDelayEvent(IEvent event, long delayMillis);

    void changeStateAndPassEvent(IState activeState, IEvent createEvent);

    void apply(IEvent e);

    void changeState(IState newState);
}
