package infra;

/**
 * One step of the SDK's start-up, run by the infra state machine's init state (the InitEvent's
 * payload): B() does the step's work (SdkInitializer chains the infra, messaging and UI steps), A()
 * gives the callback the Initialized state reports to.
 */
public abstract class InitProcess {
    public abstract void B();

    public abstract Object A();
}
