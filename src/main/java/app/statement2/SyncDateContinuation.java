/*
 * Continuation for BetStatementUseCase.requestBetStatement. It carries owner, startDate, endDate
 * and the resume result across a suspension.
 */
package app.statement2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Date;

public final class SyncDateContinuation extends ContinuationImpl {
    public Date endDate;
    public int flags;
    public BetStatementUseCase owner;
    public final BetStatementUseCase repositoryOwner;
    public Object result;
    public Date startDate;

    public SyncDateContinuation(BetStatementUseCase betStatementUseCase, Continuation continuation) {
        super(continuation);
        this.repositoryOwner = betStatementUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resume value and sets the top bit of flags. It then re-enters
        // requestBetStatement with null date arguments and this object as the continuation,
        // returning whatever requestBetStatement returns.
        this.flags |= Integer.MIN_VALUE;
        return this.repositoryOwner.requestBetStatement(null, null, this);
    }
}
