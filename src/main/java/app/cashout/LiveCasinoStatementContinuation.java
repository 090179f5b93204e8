/*
 * Keeps a suspended LiveCasinoSummaryService.buildTransaction call alive between steps. It holds
 * the statement iterator, the current detail statement, the LiveCasinoTransaction being built, the
 * product and the cash-out flag. invokeSuspend stores the resumed value and calls buildTransaction
 * again, passing this object as the continuation.
 */
package app.cashout;

import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse;
import com.v9.app.data.services.model.response.statement.SettleAndUnsettleStatementResponse;
import com.v9.app.domain.type.Product;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveCasinoStatementContinuation extends ContinuationImpl {
    public int label;
    public Iterator iterator;
    public SettleAndUnsettleStatementResponse.DetailStatement statement;
    public ProductTransactionSummaryResponse.LiveCasinoTransaction transaction;
    public LiveCasinoSummaryService useCase;
    public Object result;
    public boolean includeCashOut;
    public Product product;
    public final LiveCasinoSummaryService owner;

    public LiveCasinoStatementContinuation(LiveCasinoSummaryService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The 0x80000000 bit is added on each resume and lets the owner distinguish this re-entry
        // from a first call.
        this.label |= 0x80000000;
        // Null and false take the place of every real argument, so the fields above are all the
        // re-entered call has to continue from.
        return this.owner.buildTransaction(null, null, false, null, this);
    }
}
