/*
 * A suspend lambda that validates one fixed string using an adapter built from 2 and the view
 * model's FormValidator, and posts only the validation outcome to bankNameLiveData.
 */
package app.norranix;

import app.common.base.JobCancellingViewModel;
import app.auth.verification.ValidatorFunctionAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateBankNameSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;

    public final NorraNixViewModel viewModel;

    public UpdateBankNameSuspendAction(NorraNixViewModel norraNixViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = norraNixViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the captured view model and text are copied to the new
        // instance.
        return new UpdateBankNameSuspendAction(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateBankNameSuspendAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        NorraNixViewModel norraNixViewModel = this.viewModel;
        // Unlike the address and bank account actions, this one posts no raw text after
        // validating.
        JobCancellingViewModel.postValidationError(this.text, new ValidatorFunctionAdapter(2, norraNixViewModel.regexUtils), norraNixViewModel.bankNameLiveData);
        return Unit.INSTANCE;
    }
}
