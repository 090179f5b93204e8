/*
 * Holds the resume state of ProductViewModel.reloadCatalog across suspensions: on resume it stores
 * the incoming result, marks label and re-enters reloadCatalog with itself.
 */
package app.banking2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public ProductViewModel L$0;
    public int label;
    public Object result;
    public final ProductViewModel this$0;

    public FlowContinuation(ProductViewModel productViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = productViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flags the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // reloadCatalog reuses this object as its frame and continues from the step recorded in
        // label.
        return this.this$0.reloadCatalog(this);
    }
}
