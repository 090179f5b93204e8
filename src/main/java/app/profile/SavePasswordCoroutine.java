/*
 * A coroutine body run when the current-password input changes. It stores the text in
 * currentPassword and posts validation and strength results through
 * postValidationErrorAndStrength, using adapters built with 20 and 21. If a new password was
 * entered earlier, it then launches SaveProfileCoroutine so the confirm check is redone against
 * the updated value.
 */
package app.profile;


import app.model.FieldValidatorAdapter;

import app.common.base.JobCancellingViewModel;


import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SavePasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordUpdateViewModel this$0;
    public final String $oldPin;

    public SavePasswordCoroutine(PasswordUpdateViewModel auth, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = auth;
        this.$oldPin = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePasswordCoroutine(this.this$0, this.$oldPin, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePasswordCoroutine coroutine = (SavePasswordCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String oldPin = this.$oldPin;
        PasswordUpdateViewModel authVm = this.this$0;
        // Must be stored before SaveProfileCoroutine is launched, because that coroutine reads
        // currentPassword when it runs.
        authVm.currentPassword = oldPin;
        JobCancellingViewModel.postValidationErrorAndStrength(oldPin, new FieldValidatorAdapter(20, authVm.regexUtils), new FieldValidatorAdapter(21, authVm.regexUtils), authVm.passwordError, authVm.strengthError);

        // Re-check the new password once the current one changes
        String newPin = authVm.newPassword;
        if (newPin != null) {
            // The relaunched check runs later in the view model scope rather than inline, and it
            // is cancelled along with that scope.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(authVm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveProfileCoroutine(authVm, newPin, null));
        }
        return Unit.INSTANCE;
    }
}
