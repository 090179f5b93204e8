/*
 * Coroutine body that stores a new string as the view model's draftSubject and then runs it
 * through a field validator, posting the outcome to errorLiveData. invoke builds a fresh instance
 * through create and calls invokeSuspend at once, so the whole update finishes without suspending.
 */
package app.compose;

import app.common.base.JobCancellingViewModel;
import app.model.FieldValidatorAdapter;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeBodyUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ComposeViewModel owner;
    public final String value;


    public ComposeBodyUpdateCoroutine(ComposeViewModel viewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.value = str;
    }


    /**
     * Copies the captured view model and string into a new instance bound to the given
     * continuation; the scope argument is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ComposeBodyUpdateCoroutine(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeBodyUpdateCoroutine composeBodyUpdateCoroutine = (ComposeBodyUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        composeBodyUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure result, before any view model
        // state is changed.
        kotlin.ResultKt.throwOnFailure(obj);
        ComposeViewModel owner = this.owner;
        owner.draftSubject =  this.value;
        JobCancellingViewModel.postValidationError(owner.draftSubject, new FieldValidatorAdapter(26, owner.regexUtils), owner.errorLiveData);
        return Unit.INSTANCE;
    }
}
