/*
 * Coroutine body that stores a new string as the view model's draftContent, validates it and posts
 * the result to successLiveData. invoke creates a fresh instance through create and runs
 * invokeSuspend directly, so the update completes without suspending and returns Unit.
 */
package app.compose;

import app.common.base.JobCancellingViewModel;
import app.model.FieldValidatorAdapter;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeSubjectUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ComposeViewModel owner;
    public final String value;


    public ComposeSubjectUpdateCoroutine(ComposeViewModel viewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.value = str;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Binds the captured view model and string to the new continuation; the scope argument is
        // not kept.
        return new ComposeSubjectUpdateCoroutine(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeSubjectUpdateCoroutine composeSubjectUpdateCoroutine = (ComposeSubjectUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        composeSubjectUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed on resumption is rethrown here, so draftContent is not
        // overwritten in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        ComposeViewModel owner = this.owner;
        owner.draftContent = this.value;
        JobCancellingViewModel.postValidationError(owner.draftContent, new FieldValidatorAdapter(25, owner.regexUtils), owner.successLiveData);
        return Unit.INSTANCE;
    }
}
