/*
 * Base event type that each subclass routes into a state via accept, and that prints its label
 * when it has one.
 */
package app.messaging;

import com.evdedex.infra.statemachine.interfaces.IState;

import com.evdedex.infra.statemachine.interfaces.IEvent;

public abstract class Action implements IEvent {

  abstract public void accept(IState machine);

  // 0 when the action carries a label, 1 otherwise
  public final int kind;
  public String label;

  public Action(String label) {
    kind = 0;
    this.label = label;
  }

  public Action() {
    kind = 1;
  }

  @Override
  public String toString() {
    // A labelled action prints only its label, and a null label prints as "null".
    switch (kind) {
      default:
        return super.toString();
      case 0:
        return label;
    }
  }
}
