/*
 * Coroutine body that stores a chosen ProductType into FavoriteGameViewModel's productTypeMutable.
 * FavoriteGameObserver launches it on a filter selection, and its single step posts the value,
 * which triggers the view model's switchMap.
 */
package favorite;

import com.v9.app.domain.type.ProductType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

public final class SetProductTypeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductType productType;
    public final FavoriteGameViewModel viewModel;

    public SetProductTypeAction(FavoriteGameViewModel favoriteGameViewModel, ProductType productType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = favoriteGameViewModel;
        this.productType = productType;
    }

    public final Object invoke(Object scope, Object continuation) {
        // Every invocation builds a fresh instance through create and runs it, so one launched
        // lambda can be started again.
        return ((SetProductTypeAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new SetProductTypeAction(this.viewModel, this.productType, continuation);
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any value is posted.
        kotlin.ResultKt.throwOnFailure(result);
        // postValue hands the value to the main thread, so observers see it later rather than
        // within this call.
        this.viewModel.productTypeMutable.postValue(this.productType);
        return Unit.INSTANCE;
    }
}
