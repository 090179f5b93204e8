/*
 * A coroutine body that posts one currency string to the view model's selected-currency LiveData.
 * create builds a fresh copy bound to a new continuation, and invoke runs that copy at once.
 */
package app.euro.toplist;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class EuroTopUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EuroTopViewModel viewModel;
    public final String value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke clones the lambda through create with the given scope and continuation, then runs
        // the body once; the body never suspends, so Unit is returned directly.
        EuroTopUpdateLambda euroTopUpdateLambda = (EuroTopUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        euroTopUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the post below runs only on a
        // normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        // postValue lets this run on any thread; observers get the value later on the main thread,
        // and two quick posts may deliver only the last.
        this.viewModel.mutableSelectedCurrency.postValue(this.value);
        return Unit.INSTANCE;
    }

    public EuroTopUpdateLambda(EuroTopViewModel euroTopViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = euroTopViewModel;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EuroTopUpdateLambda(this.viewModel, this.value, continuation);
    }
}
