/*
 * Holds a current state and routes actions to it. dispatch runs an action immediately, while
 * enqueue and postDelayed defer it through the context's queue.
 */
package app.messaging;

import logging.Logger;

import com.evdedex.infra.statemachine.interfaces.IState;

import infra.statemachine.StateMachineExecutor;

public abstract class StateMachine {

  public IState state;
  public final String name;

  public StateMachine( String name ) {
    this.name = name;
  }

  public StateMachineExecutor context;

  public final void dispatch( Action action ) {
    Logger.log( name, state.toString() + " <-<- " + action.toString() );
    // The action runs synchronously on the caller's thread against the current state.
    action.accept( state );
  }

  public final void changeState( IState state ) {
    // state must be set before the first changeState, because the exit hook is called on it.
    this.state.actionOnExit();
    Logger.log( name, this.state + " -> " + state );
    this.state = state;
    this.state.actionOnEntry();
  }

  public final void transitionTo( IState state, Action action ) {
    changeState( state );
    dispatch( action );
  }

  /**
   * context must be assigned before any post call. Once the queue is dead, the runnable is
   * silently dropped.
   */
  public final void post( Runnable r ) {
    if ( !context.isDispatchQueueDead() ) {
      context.queue.post( r );
    }
  }

  /**
   * Returns null when the queue is dead, so callers must check before using the task.
   */
  public final ActionTask postDelayed( Action action, long delay ) {
    ActionTask task = null;
    if ( !context.isDispatchQueueDead() ) {
      task = new ActionTask( context, action );
      context.queue.postDelayed( task, delay );
    }
    return task;
  }

  public final void enqueue( Action action ) {
    if ( !context.isDispatchQueueDead() ) {
      context.queue.post( new ActionTask( context, action ) );
    }
  }

}
