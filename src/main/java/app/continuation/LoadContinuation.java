/*
 * Keeps the state of a suspended login call on the use case. On resume, invokeSuspend stores the
 * result, flags the label and calls login again with this continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public LoginIMUseCase savedUseCase;
    public Object result;
    public int label;
    public final LoginIMUseCase useCase;

    public LoadContinuation(LoginIMUseCase loginIMUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = loginIMUseCase;
    }

    @Override // app.coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label marks the next login call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.login(null, null, this);
    }
}
