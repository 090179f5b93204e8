/*
 * Gathers what a mobile-number existence check needs: the JobRegistry and FormValidator,
 * CheckExistingMobileNumberUseCase, an input flow and a result LiveData. Each is created or
 * assigned once in the constructor.
 */
package app.member;

import app.jobs.JobRegistry;
import app.popup.FormValidator;
import kotlin.jvm.internal.Intrinsics;

public final class MobileNumberInputViewModel {
    public final CheckExistingMobileNumberUseCase checkExistingMobileNumberUseCase;
    public final kotlinx.coroutines.flow.MutableSharedFlow inputChannel;
    public final JobRegistry inputValidateUseCase;
    public final androidx.lifecycle.MutableLiveData resultLiveData;
    public final FormValidator regexUtils;

    public MobileNumberInputViewModel(JobRegistry jobRegistry, FormValidator formValidator, CheckExistingMobileNumberUseCase checkExistingMobileNumberUseCase) {
        Intrinsics.checkNotNullParameter(jobRegistry, "inputValidateUseCase");
        Intrinsics.checkNotNullParameter(formValidator, "regexUtils");
        Intrinsics.checkNotNullParameter(checkExistingMobileNumberUseCase, "checkExistingMobileNumberUseCase");
        this.inputValidateUseCase = jobRegistry;
        this.regexUtils = formValidator;
        this.checkExistingMobileNumberUseCase = checkExistingMobileNumberUseCase;
        // Replay 0, extra buffer 0 and SUSPEND mean emit waits for every subscriber to receive the
        // number. With no subscriber the number is dropped immediately.
        this.inputChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // No initial value is given, so observers see nothing and getValue returns null until a
        // result is set.
        this.resultLiveData = new androidx.lifecycle.MutableLiveData();
    }
}
