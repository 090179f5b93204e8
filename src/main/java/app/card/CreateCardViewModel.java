package app.card;

import androidx.lifecycle.r0_2;

import app.banking4.AddBankCardUseCase;

import app.common.base.JobCancellingViewModel;

import app.popup.FormValidator;

import kotlinx.coroutines.flow.s_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * State for the create-card screen; loading and submit start as false so toggles have a defined
 * value.
 */
public final class CreateCardViewModel extends JobCancellingViewModel {
    public final AddBankCardUseCase createCardUseCase;
    public final FormValidator regexUtils;
    public final r0_2 loading;
    public final r0_2 submitEnabled;
    public final r0_2 errorMessage;
    public final r0_2 cardInput;
    public final r0_2 navigateEvent;
    public final s_2 eventChannel;

    public CreateCardViewModel(AddBankCardUseCase createCardUseCase, FormValidator regexUtils) {
        Intrinsics.checkNotNullParameter(createCardUseCase, "createCardUseCase");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        this.createCardUseCase = createCardUseCase;
        this.regexUtils = regexUtils;
        this.loading = new r0_2(Boolean.FALSE);
        this.submitEnabled = new r0_2(Boolean.FALSE);
        // These start unset, so observers get nothing until a value is posted.
        this.errorMessage = new r0_2();
        this.cardInput = new r0_2();
        this.navigateEvent = new r0_2();
        // Event channel for one-off events, kept apart from the LiveData state.
        this.eventChannel = com.bumptech.glide.e_2.g(0, null, 7);
    }
}
