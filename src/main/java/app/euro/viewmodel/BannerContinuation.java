/*
 * Continuation state for ProductEventListLoader.loadProductEvents. On resume it stores the result,
 * sets the sign bit of label and calls that method again with zero and null arguments plus itself.
 */
package app.euro.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProductEventListLoader owner;

    public BannerContinuation(ProductEventListLoader productEventListLoader, Continuation continuation) {
        super(continuation);
        this.owner = productEventListLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProductEvents(0, 0, null, 0, 0, this);
    }
}
