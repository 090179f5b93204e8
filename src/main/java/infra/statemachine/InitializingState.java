/*
 * Abstract base that names its state "Initializing" under the machine's log tag and keeps an empty
 * exit action.
 */
package infra.statemachine;

public abstract class InitializingState extends InfraState {
    public InitializingState() {
        super("Initializing", "InfraStateMachine");
    }

    @Override
    public void actionOnExit() { }
}
