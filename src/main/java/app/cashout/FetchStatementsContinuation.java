/*
 * Holds the suspended state of a SettlementSummaryService.summarize call, including the filter
 * type, cash-out flag, collected statements, an iterator and the current response. invokeSuspend
 * re-enters summarize with this object once the awaited value arrives.
 */
package app.cashout;

import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse;
import com.v9.app.domain.type.CashoutFilterType;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchStatementsContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public SettlementSummaryService useCase;
    public CashoutFilterType cashoutFilterType;
    public boolean includeCashOut;
    public Collection statements;
    public Iterator iterator;
    public SettleAndUnsettleStatementResponse response;
    public final SettlementSummaryService owner;

    public FetchStatementsContinuation(SettlementSummaryService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the top bit of label, which the owner can test to tell a resumed call from a new
        // one.
        this.label |= 0x80000000;
        // Every other argument is null or false, so only this object's fields can bring earlier
        // inputs into the re-entered call.
        return this.owner.summarize(null, false, null, this);
    }
}
