/*
 * Keeps the create-card form's state as live data fields, with the card-adding use case and a
 * FormValidator supplied by the caller. Click listeners and suspend blocks in this package read
 * and write these fields directly.
 */
package app.card;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.banking4.AddBankCardUseCase;

import app.common.base.JobCancellingViewModel;

import app.popup.FormValidator;


import kotlin.jvm.internal.Intrinsics;

public final class CreateCardViewModel extends JobCancellingViewModel {
    public final AddBankCardUseCase createCardUseCase;
    public final FormValidator regexUtils;
    public final MutableLiveData loading;
    public final MutableLiveData submitEnabled;
    public final MutableLiveData errorMessage;
    public final MutableLiveData cardInput;
    public final MutableLiveData navigateEvent;
    public final MutableSharedFlow eventChannel;

    public CreateCardViewModel(AddBankCardUseCase createCardUseCase, FormValidator regexUtils) {
        Intrinsics.checkNotNullParameter(createCardUseCase, "createCardUseCase");
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        this.createCardUseCase = createCardUseCase;
        this.regexUtils = regexUtils;
        // loading and submitEnabled start as false, so readers and the click toggles get a
        // definite value before any change.
        this.loading = new MutableLiveData(Boolean.FALSE);
        this.submitEnabled = new MutableLiveData(Boolean.FALSE);
        this.errorMessage = new MutableLiveData();
        this.cardInput = new MutableLiveData();
        this.navigateEvent = new MutableLiveData();
        // Has no replay and no extra buffer. An emit suspends until every current subscriber has
        // taken the value, and a value emitted with no subscribers is lost.
        this.eventChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }
}
