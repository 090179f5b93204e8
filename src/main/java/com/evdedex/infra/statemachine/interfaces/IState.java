package com.evdedex.infra.statemachine.interfaces;

/**
 * A state of a BaseStateMachine: entered and left through changeState.
 */
public interface IState {

    void actionOnEntry();

    void actionOnExit();
}
