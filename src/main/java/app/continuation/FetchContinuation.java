/*
 * Keeps the state of a suspended fetchBetList call: the saved use case, three string arguments,
 * the last result and a state label. On resume, invokeSuspend records the result and calls
 * fetchBetList again with this continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {
    public GetIMCashOutStatementUseCase savedUseCase;
    public String firstArg;
    public String secondArg;
    public String thirdArg;
    public Object result;
    public int label;
    public final GetIMCashOutStatementUseCase useCase;

    public FetchContinuation(GetIMCashOutStatementUseCase getIMCashOutStatementUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = getIMCashOutStatementUseCase;
    }

    @Override // app.coroutines.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label tells the re-entered fetchBetList that this is a
        // resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchBetList(null, null, null, this);
    }
}
