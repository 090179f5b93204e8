/*
 * Coroutine continuation that re-enters StatementFetcher.requestStatementByType: invokeSuspend
 * stores the result, sets the sign bit of continuationLabel, then calls requestStatementByType
 * with null arguments and itself as the continuation.
 */
package app.statement;

import com.v9.app.domain.type.BankingTransactionType;

public final class PromotionAdjustmentStatementContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public StatementFetcher cachedUseCase;
    public BankingTransactionType transactionType;
    public String dateRange;
    public Object result;
    public int continuationLabel;
    /**
     * Target of every resume, fixed at construction.
     */
    public final StatementFetcher useCase;

    public PromotionAdjustmentStatementContinuation(StatementFetcher useCase, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationLabel |= Integer.MIN_VALUE;
        return useCase.requestStatementByType(null, null, null, null, this);
    }
}
