/*
 * Carries the query key, request, cash-out flag and use case of a suspended
 * SettlementSummaryService.loadSummary call. invokeSuspend records the resumed value, sets label's
 * top bit and calls loadSummary again with null arguments and this object.
 */
package app.cashout;

import com.v9.app.data.services.model.request.statement.SettleAndUnsettleStatementRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatementUseCaseContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public SettlementSummaryService useCase;
    public boolean includeCashOut;
    public String queryKey;
    public SettleAndUnsettleStatementRequest request;
    public final SettlementSummaryService owner;

    public StatementUseCaseContinuation(SettlementSummaryService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The key and request go in as null here, so the resumed call can rely only on the fields
        // above for them.
        return this.owner.loadSummary(null, null, null, false, this);
    }
}
