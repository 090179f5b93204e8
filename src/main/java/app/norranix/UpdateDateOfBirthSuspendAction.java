/*
 * A suspend lambda that posts an empty string to dateErrorLiveData and then posts a fixed Date to
 * dateOfBirthLiveData, whose alias in the view model shares the same LiveData object.
 */
package app.norranix;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateDateOfBirthSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Date dateOfBirth;

    public final NorraNixViewModel viewModel;

    public UpdateDateOfBirthSuspendAction(NorraNixViewModel norraNixViewModel, Date date, Continuation continuation) {
        super(2, continuation);
        this.viewModel = norraNixViewModel;
        this.dateOfBirth = date;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the date captured at construction is reused by every
        // instance created from this one.
        return new UpdateDateOfBirthSuspendAction(this.viewModel, this.dateOfBirth, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateDateOfBirthSuspendAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        NorraNixViewModel norraNixViewModel = this.viewModel;
        // This post is made before the date post on every run, with no check of the date itself.
        norraNixViewModel.dateErrorLiveData.postValue("");
        norraNixViewModel.dateOfBirthLiveData.postValue(this.dateOfBirth);
        return Unit.INSTANCE;
    }
}
