/*
 * A suspend lambda that clears the full name error by posting an empty string, then posts the
 * captured Date to the view model's startDate LiveData.
 */
package app.banking3;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Date;

import kotlinx.coroutines.CoroutineScope;

public final class SetDateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Date date;

    public final BankingViewModel viewModel;

    public SetDateCoroutine(BankingViewModel bankingViewModel, Date date, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bankingViewModel;
        this.date = date;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetDateCoroutine(this.viewModel, this.date, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetDateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        BankingViewModel bankingViewModel = this.viewModel;
        // Both updates use postValue, so observers receive them on the main thread after this body
        // returns, with the error reset queued before the date.
        bankingViewModel.getFullNameError().postValue("");
        bankingViewModel.getStartDate().postValue(this.date);
        return Unit.INSTANCE;
    }
}
