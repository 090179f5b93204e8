package app.card;

import kotlinx.coroutines.b0_2;

import app.common.base.JobCancellingViewModel;

import app.model.FieldValidatorAdapter;

import kotlin.Unit;

import np.d_2;

import pp.h_2;

import vp.p_2;

/**
 * Coroutine step that records a card name and posts its validation result.
 */
public final class SetCardNameLambda extends h_2 implements p_2 {
    public final CreateCardViewModel viewModel;
    public final String name;

    @Override
    public final Object invoke(Object b0_2Var, Object continuation) {
        // A fresh copy runs per invocation so the captured view model and name are reused
        // unchanged.
        return ((SetCardNameLambda) create((b0_2) b0_2Var, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure delivered as the resume value.
        com.bumptech.glide.c_2.G0(obj);
        CreateCardViewModel createCardViewModel = this.viewModel;
        String str = this.name;
        // The name is published before validation so observers see the raw input.
        createCardViewModel.errorMessage.l(str);
        // The validation result is posted to navigateEvent using the view model's regex rules.
        JobCancellingViewModel.postValidationError(str, new FieldValidatorAdapter(8, createCardViewModel.regexUtils), createCardViewModel.navigateEvent);
        return Unit.INSTANCE;
    }

    public SetCardNameLambda(CreateCardViewModel createCardViewModel, String str, d_2 continuation) {
        super(2, continuation);
        this.viewModel = createCardViewModel;
        this.name = str;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new SetCardNameLambda(this.viewModel, this.name, continuation);
    }
}
