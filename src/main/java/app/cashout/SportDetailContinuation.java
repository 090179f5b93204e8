/*
 * Saves the SportTransaction and cash-out filter type of a suspended
 * CashOutStatementUseCase.buildTransaction call. invokeSuspend re-enters buildTransaction with
 * null and false for every argument and this object as continuation.
 */
package app.cashout;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.domain.type.CashoutFilterType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportDetailContinuation extends ContinuationImpl {
    public int label;
    public ProductTransactionSummaryResponse.SportTransaction transaction;
    public Object result;
    public CashoutFilterType cashoutFilterType;
    public final CashOutStatementUseCase owner;

    public SportDetailContinuation(CashOutStatementUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets label's top bit, which marks this call to buildTransaction as a resume rather than
        // a new call.
        this.label |= 0x80000000;
        // The transaction and filter type are not passed as arguments, so only the copies kept in
        // the fields reach the resumed call.
        return this.owner.buildTransaction(null, null, false, null, this);
    }
}
