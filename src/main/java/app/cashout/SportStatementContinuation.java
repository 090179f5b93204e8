/*
 * Resume point for CashOutStatementUseCase.loadWagers, whose only parameter is the continuation.
 * invokeSuspend stores the resumed value, sets label's top bit and calls loadWagers again with
 * this object.
 */
package app.cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SportStatementContinuation extends ContinuationImpl {
    public int label;
    public CashOutStatementUseCase useCase;
    public Object result;
    public final CashOutStatementUseCase owner;

    public SportStatementContinuation(CashOutStatementUseCase owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadWagers(this);
    }
}
