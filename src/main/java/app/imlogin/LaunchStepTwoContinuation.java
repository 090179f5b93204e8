/*
 * Suspended state of LoginIMWithSsoUseCase.loginIM: savedId carries a value across the suspension
 * and label is the resume point. invokeSuspend keeps the result and re-enters loginIM with a null
 * argument.
 */
package app.imlogin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class LaunchStepTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Integer savedId;
    public final LoginIMWithSsoUseCase owner;

    public LaunchStepTwoContinuation(LoginIMWithSsoUseCase loginIMWithSsoUseCase, Continuation continuation) {
        super(continuation);
        this.owner = loginIMWithSsoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginIM(null, this);
    }
}
