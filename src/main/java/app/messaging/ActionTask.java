package app.messaging;

import logging.Logger;

import runtime.Context2;

public final class ActionTask implements Runnable {

  public final Context2 context;
  public final Action action;

  public ActionTask( Context2 context, Action action ) {
    this.context = context;
    this.action = action;
  }

  @Override
  public final void run() {
    // The state is read when the task runs, not when it was queued, so the action goes to whatever
    // state is current then.
    Logger.log( (String) context.tag, ((StateMachine) context.machine).state.toString() + " <-<- " + action.toString() );
    action.apply( ((StateMachine) context.machine).state );
  }
}
