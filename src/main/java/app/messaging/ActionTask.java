package app.messaging;

import logging.Logger;

import encode.segment.Context2;

import com.evdedex.infra.statemachine.BaseStateMachine;

import com.evdedex.infra.statemachine.interfaces.IEvent;

public final class ActionTask implements Runnable {

  public final Context2 context;
  public final IEvent action;

  public ActionTask( Context2 context, IEvent action ) {
    this.context = context;
    this.action = action;
  }

  @Override
  public final void run() {
    // The state is read when the task runs, not when it was queued, so the action goes to whatever
    // state is current then.
    Logger.log( (String) context.first, ((BaseStateMachine) context.second).activeState().toString() + " <-<- " + action.toString() );
    action.accept( ((BaseStateMachine) context.second).activeState() );
  }
}
