/*
 * A suspend lambda that validates one fixed string using an adapter built from 3 and the view
 * model's FormValidator, posts the validation outcome to errorMessageLiveData, and then posts the
 * raw text to loadingLiveData.
 */
package app.norranix;

import app.common.base.JobCancellingViewModel;
import app.auth.verification.ValidatorFunctionAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateAddressSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;

    public final NorraNixViewModel viewModel;

    public UpdateAddressSuspendAction(NorraNixViewModel norraNixViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = norraNixViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored, and the text is fixed when this action is constructed, so
        // every instance created from this one validates the same string.
        return new UpdateAddressSuspendAction(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateAddressSuspendAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        NorraNixViewModel norraNixViewModel = this.viewModel;
        // The validation post is made before the text post. Both use postValue, so they can be
        // called from a background thread.
        JobCancellingViewModel.postValidationError(this.text, new ValidatorFunctionAdapter(3, norraNixViewModel.regexUtils), norraNixViewModel.errorMessageLiveData);
        norraNixViewModel.loadingLiveData.postValue(this.text);
        return Unit.INSTANCE;
    }
}
