/*
 * Suspension state for CashOutStatementUseCase.applyCashOutState, holding the use case and the
 * SportTransaction in progress. On resume, invokeSuspend sets label's top bit and re-enters
 * applyCashOutState.
 */
package app.cashout;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportTransactionContinuation extends ContinuationImpl {
    public int label;
    public CashOutStatementUseCase useCase;
    public ProductTransactionSummaryResponse.SportTransaction transaction;
    public Object result;
    public final CashOutStatementUseCase owner;

    public SportTransactionContinuation(CashOutStatementUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The transaction argument is null here, so the transaction field is the only copy the
        // re-entered call can see.
        return this.owner.applyCashOutState(null, this);
    }
}
