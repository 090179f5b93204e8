/*
 * A Kotlin suspend lambda written out as a class. It captures the sign-up view model and the new
 * password, and create copies both into a fresh instance bound to a continuation. invoke runs that
 * copy at once. invokeSuspend never suspends, so the whole change finishes within a single call.
 */
package account;

import app.common.base.JobCancellingViewModel;
import app.model.FieldValidatorAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import signup.SignupViewModel;

/**
 * The sign-up form's password field changed: stores the password, then posts its validation error to passwordState
 * and its strength to confirmState (the password input shows both).
 */
public final class PasswordChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignupViewModel this$0;
    public final String $password;

    public PasswordChangeCoroutine(SignupViewModel viewModel, String password, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$password = password;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordChangeCoroutine(this.this$0, this.$password, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores invokeSuspend's return value and returns Unit itself, so every caller
        // gets Unit.
        PasswordChangeCoroutine coroutine = (PasswordChangeCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure, so the update below never runs on
        // a failed result.
        ResultKt.throwOnFailure(obj);
        SignupViewModel viewModel = this.this$0;
        // The password is stored before validation, so the view model keeps it even when an error
        // is posted.
        viewModel.password = this.$password;
        JobCancellingViewModel.postValidationErrorAndStrength(this.$password, new FieldValidatorAdapter(20, viewModel.regexUtils), new FieldValidatorAdapter(21, viewModel.regexUtils), viewModel.passwordState, viewModel.confirmState);
        return Unit.INSTANCE;
    }
}
