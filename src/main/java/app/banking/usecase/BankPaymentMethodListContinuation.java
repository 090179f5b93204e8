/*
 * Holds the resumable state of NorraNixDataMissingUseCase.execute: when a suspended call
 * completes, invokeSuspend stores the outcome and calls execute again with this same object so it
 * continues from where it stopped.
 */
package app.banking.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Suspended state for getNorraNixDataMissing. The index, position and count fields survive
 * across suspension points.
 */
public final class BankPaymentMethodListContinuation extends ContinuationImpl {
    public final NorraNixDataMissingUseCase useCase;
    public Object result;
    public int label;
    public int index;
    public int position;
    public int count;

    public BankPaymentMethodListContinuation(NorraNixDataMissingUseCase norraNixDataMissingUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = norraNixDataMissingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Kotlin coroutine convention: the set sign bit tells execute that this continuation is
        // being resumed, not passed in by a caller, so execute reuses this object instead of
        // wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
