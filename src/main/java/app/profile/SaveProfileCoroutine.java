/*
 * A coroutine body run when the new-password input changes. It stores the text in newPassword and
 * posts the combined check of the current and new passwords to updateResult and updateError
 * through postConfirmPasswordError. It uses a RepositoryCallAdapter built with 16 and a
 * FieldValidatorAdapter built with 18.
 */
package app.profile;

import app.banking2.RepositoryCallAdapter;

import app.model.FieldValidatorAdapter;

import app.common.base.JobCancellingViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SaveProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordUpdateViewModel this$0;
    public final String $newPassword;

    public SaveProfileCoroutine(PasswordUpdateViewModel auth, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = auth;
        this.$newPassword = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveProfileCoroutine(this.this$0, this.$newPassword, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveProfileCoroutine coroutine = (SaveProfileCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String newPin = this.$newPassword;
        PasswordUpdateViewModel authVm = this.this$0;
        authVm.newPassword = newPin;
        // A null currentPassword is sent as an empty string, so the check still runs before the
        // current field has been filled; SavePasswordCoroutine reruns this body once that field is
        // filled.
        JobCancellingViewModel.postConfirmPasswordError(authVm.currentPassword != null ? authVm.currentPassword : "", newPin, new RepositoryCallAdapter(16, authVm.regexUtils), new FieldValidatorAdapter(18, authVm.regexUtils), authVm.updateResult, authVm.updateError);

        return Unit.INSTANCE;
    }
}
