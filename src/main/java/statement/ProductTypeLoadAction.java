/*
 * Coroutine body that switches the cash-out screen to a product type. It publishes the type to the
 * view model's input, rebuilds the selectable products with the current imOnly flag and mask 2,
 * then restarts the statement load. The steps run without suspending, and because they call
 * LiveData.setValue, the coroutine must run on the main thread.
 */
package statement;

import kotlin.Unit;

import com.v9.app.domain.type.ProductType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProductTypeLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductType productType;
    public final CashOutViewModel viewModel;

    public ProductTypeLoadAction(CashOutViewModel viewModel, ProductType productType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.productType = productType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to the given completion.
        return (Continuation)(new ProductTypeLoadAction(this.viewModel, this.productType, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProductTypeLoadAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        CashOutViewModel viewModel = this.viewModel;
        ProductType productType = this.productType;
        viewModel.productTypeInput.setValue(productType);
        ProductSelectionViewModel.loadProductItems(viewModel, productType, null, viewModel.imOnly, 2);
        // Runs after the product list is set, so the new list is already in place when the reload
        // starts.
        viewModel.reloadBetStatements();
        return Unit.INSTANCE;
    }
}
