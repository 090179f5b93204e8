package com.evdedex.infra.statemachine.interfaces;

/**
 * Runs a machine's posted events (now or after a delay) on the machine's thread.
 */
public interface IStateMachineExecutor {

    void post(IEvent event);

    /** @return the handle that cancel takes to withdraw the delayed event */
    Runnable schedule(IEvent event, long delayMillis);

    void cancel(Runnable delayedRunnable);

    void shutdown();

    boolean isInitialized();
}
