/*
 * A coroutine body that validates a password string and posts the result to
 * PasswordUpdateViewModel.currentPasswordError through JobCancellingViewModel.postValidationError.
 * It uses a FieldValidatorAdapter built with 19 over regexUtils. Unlike SavePasswordCoroutine, it
 * stores nothing in the view model.
 */
package app.profile;

import app.model.FieldValidatorAdapter;

import app.common.base.JobCancellingViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RefreshMemberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PasswordUpdateViewModel this$0;
    public final String $message;

    public RefreshMemberCoroutine(PasswordUpdateViewModel auth, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = auth;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshMemberCoroutine(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the given continuation, runs its body at once with
        // Unit, and returns Unit whatever the body posts.
        RefreshMemberCoroutine coroutine = (RefreshMemberCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String message = this.$message;
        PasswordUpdateViewModel authvm = this.this$0;
        JobCancellingViewModel.postValidationError(message, new FieldValidatorAdapter(19, authvm.regexUtils), authvm.currentPasswordError);

        return Unit.INSTANCE;
    }
}
