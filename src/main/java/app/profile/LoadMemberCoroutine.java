/*
 * A coroutine body that validates a name string and posts the outcome to
 * PersonalInfoViewModel.loadState through JobCancellingViewModel.postValidationError. It uses a
 * FieldValidatorAdapter built with 22 over the view model's regexUtils. SalutationChangeHandler
 * launches it when the salutation changes and the name field is not empty.
 */
package app.profile;

import app.model.FieldValidatorAdapter;

import app.common.base.JobCancellingViewModel;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadMemberCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalInfoViewModel this$0;
    public final String $message;

    public LoadMemberCoroutine(PersonalInfoViewModel userVm, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = userVm;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadMemberCoroutine(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadMemberCoroutine coroutine = (LoadMemberCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body straight through on a fresh copy; the body has no suspension point,
        // so invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String value = this.$message;
        PersonalInfoViewModel userVm = this.this$0;
        JobCancellingViewModel.postValidationError(value, new FieldValidatorAdapter(22, userVm.regexUtils), userVm.loadState);

        return Unit.INSTANCE;
    }
}
