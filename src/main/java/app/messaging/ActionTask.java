/*
 * Runnable that delivers one event to a state machine when a dispatch queue runs it.
 */
package app.messaging;

import logging.Logger;

import infra.statemachine.StateMachineExecutor;

import com.evdedex.infra.statemachine.BaseStateMachine;

import com.evdedex.infra.statemachine.interfaces.IEvent;

public final class ActionTask implements Runnable {

  public final StateMachineExecutor context;
  public final IEvent action;

  public ActionTask( StateMachineExecutor context, IEvent action ) {
    this.context = context;
    this.action = action;
  }

  @Override
  public final void run() {
    Logger.log( context.tag, context.machine.activeState().toString() + " <-<- " + action.toString() );
    // The target is whatever state is active at run time, not the state active when the task was
    // queued.
    action.accept( context.machine.activeState() );
  }
}
