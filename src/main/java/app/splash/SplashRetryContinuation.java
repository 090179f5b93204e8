/*
 * Acts as a Kotlin coroutine continuation for MaintenanceChecker.fetchMaintenance. When resumed,
 * it saves the resumed value in result and re-enters fetchMaintenance with itself, so the
 * suspended call carries on from where it left off.
 */
package app.splash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashRetryContinuation extends ContinuationImpl {
    public MaintenanceChecker owner;
    public Object result;
    /**
     * This is the checker that invokeSuspend calls back into.
     */
    public final MaintenanceChecker repository;
    public int state;

    public SplashRetryContinuation(MaintenanceChecker maintenanceChecker, Continuation continuation) {
        super(continuation);
        this.repository = maintenanceChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so that fetchMaintenance can read it from
        // this continuation.
        this.result = obj;
        // Sign bit marks the call as resumed so the owner continues its state machine
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchMaintenance(this);
    }
}
