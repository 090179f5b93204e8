/*
 * Continuation for AccountStatementUseCase.requestStatement. It carries owner, startDate, endDate
 * and the resume result across a suspension.
 */
package app.statement2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.Date;

public final class SyncContinuation extends ContinuationImpl {
    public Date endDate;
    public int flags;
    public AccountStatementUseCase owner;
    public final AccountStatementUseCase repositoryOwner;
    public Object result;
    public Date startDate;

    public SyncContinuation(AccountStatementUseCase accountStatementUseCase, Continuation continuation) {
        super(continuation);
        this.repositoryOwner = accountStatementUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the resume value and sets the top bit of flags. It then re-enters
        // requestStatement with null date arguments and this object as the continuation, returning
        // whatever requestStatement returns.
        this.flags |= Integer.MIN_VALUE;
        return this.repositoryOwner.requestStatement(null, null, this);
    }
}
