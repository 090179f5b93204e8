/*
 * A suspend lambda that validates one fixed string using an adapter built from 1 and the view
 * model's FormValidator, posts the validation outcome to bankAccountLiveData, and then posts the
 * raw text to bankNameResultLiveData.
 */
package app.norranix;

import app.common.base.JobCancellingViewModel;
import app.auth.verification.ValidatorFunctionAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateBankAccountSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;

    public final NorraNixViewModel viewModel;

    public UpdateBankAccountSuspendAction(NorraNixViewModel norraNixViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = norraNixViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; the view model and text captured at construction are
        // copied to the new instance.
        return new UpdateBankAccountSuspendAction(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateBankAccountSuspendAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        NorraNixViewModel norraNixViewModel = this.viewModel;
        // The validation outcome and the raw text go to two different LiveData fields, so
        // observers of the text do not see the validation result, and observers of the result do
        // not see the text.
        JobCancellingViewModel.postValidationError(this.text, new ValidatorFunctionAdapter(1, norraNixViewModel.regexUtils), norraNixViewModel.bankAccountLiveData);
        norraNixViewModel.bankNameResultLiveData.postValue(this.text);
        return Unit.INSTANCE;
    }
}
