/*
 * Keeps the resume state for BetStatementDetailUseCase.invoke. It holds only a step label and the
 * resumed result, with no saved locals.
 */
package app.lottery.statement;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BetStatementDetailUseCase repository;

    public RepositoryFetchContinuation(BetStatementDetailUseCase betStatementDetailUseCase, Continuation continuation) {
        super(continuation);
        this.repository = betStatementDetailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumed call for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        // Placeholder arguments are passed because a resumed call reads its state from this
        // continuation.
        return this.repository.invoke(null, null, null, null, false, null, this);
    }
}
