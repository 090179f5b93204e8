/*
 * A suspend block that applies a card name to a CreateCardViewModel. It posts the name to
 * errorMessage, then passes it to postValidationError together with a validator built from the
 * view model's regexUtils and the navigateEvent field.
 */
package app.card;


import app.common.base.JobCancellingViewModel;

import app.model.FieldValidatorAdapter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;



public final class SetCardNameLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateCardViewModel viewModel;
    public final String name;

    @Override
    public final Object invoke(Object b0_2Var, Object continuation) {
        // Each call builds a fresh copy through create and runs it straight away, with Unit as the
        // resume value.
        return ((SetCardNameLambda) create((CoroutineScope) b0_2Var, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        CreateCardViewModel createCardViewModel = this.viewModel;
        String str = this.name;
        // postValue hands the value over to the main thread, so this step can run off it.
        createCardViewModel.errorMessage.postValue(str);
        JobCancellingViewModel.postValidationError(str, new FieldValidatorAdapter(8, createCardViewModel.regexUtils), createCardViewModel.navigateEvent);
        return Unit.INSTANCE;
    }

    public SetCardNameLambda(CreateCardViewModel createCardViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = createCardViewModel;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetCardNameLambda(this.viewModel, this.name, continuation);
    }
}
