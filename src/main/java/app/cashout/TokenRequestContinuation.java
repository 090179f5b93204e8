/*
 * Suspension state for WagerSoldChecker.isWagerNotSold, keeping the token while the call waits.
 * invokeSuspend stores the resumed value, sets label's top bit and re-enters isWagerNotSold.
 */
package app.cashout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TokenRequestContinuation extends ContinuationImpl {

    public int label;
    public String token;
    public Object result;
    public final WagerSoldChecker owner;

    public TokenRequestContinuation(WagerSoldChecker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= 0x80000000;
        // The token argument is null on re-entry, so the resumed call can only use the token
        // field.
        return this.owner.isWagerNotSold((String)null, (Continuation)this);
    }
}
