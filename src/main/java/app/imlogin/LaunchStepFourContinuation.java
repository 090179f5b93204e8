package app.imlogin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Holds the suspended state of checkIMVelderioMaintenance; label marks where to resume after the
 * suspension.
 */
public final class LaunchStepFourContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CheckIMVelderioMaintenanceUseCase owner;

    public LaunchStepFourContinuation(CheckIMVelderioMaintenanceUseCase checkIMVelderioMaintenanceUseCase, Continuation continuation) {
        super(continuation);
        this.owner = checkIMVelderioMaintenanceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The call passes this object so the suspended function picks up from the saved label.
        return this.owner.checkIMVelderioMaintenance(this);
    }
}
