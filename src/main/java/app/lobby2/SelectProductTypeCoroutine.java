/*
 * Posts one product type to the base view model's mutableSelectedType. Because selectedType is the
 * same object and productsBySelectedType switches on it, each post changes the product list
 * source.
 */
package app.lobby2;

import kotlin.ResultKt;
import com.v9.app.domain.type.ProductType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class SelectProductTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final BaseSportsViewModel viewModel;

    public final ProductType productType;

    public SelectProductTypeCoroutine(BaseSportsViewModel baseSportsViewModel, ProductType productType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = baseSportsViewModel;
        this.productType = productType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectProductTypeCoroutine(this.viewModel, this.productType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectProductTypeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // postValue may be called from any thread. If several types are posted before the main
        // thread runs, observers see only the last one.
        this.viewModel.mutableSelectedType.postValue(this.productType);
        return Unit.INSTANCE;
    }
}
