/*
 * Suspended state of GetProductStatusListUseCase.fetchProductList: savedUseCase carries a value
 * across the suspension and label is the resume point. invokeSuspend keeps the result and
 * re-enters fetchProductList with this object as its continuation.
 */
package app.imlogin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class LaunchStepThreeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public GetProductStatusListUseCase savedUseCase;
    public final GetProductStatusListUseCase owner;

    public LaunchStepThreeContinuation(GetProductStatusListUseCase getProductStatusListUseCase, Continuation continuation) {
        super(continuation);
        this.owner = getProductStatusListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProductList(this);
    }
}
