/*
 * Bundles what an email-existence check needs: the JobRegistry and FormValidator,
 * CheckExistingEmailUseCase, an input flow and a result LiveData. All are fixed at construction.
 */
package app.member;

import app.jobs.JobRegistry;
import app.popup.FormValidator;
import kotlin.jvm.internal.Intrinsics;

public final class EmailInputViewModel {
    public final CheckExistingEmailUseCase checkExistingEmailUseCase;
    public final kotlinx.coroutines.flow.MutableSharedFlow inputChannel;
    public final JobRegistry inputValidateUseCase;
    public final androidx.lifecycle.MutableLiveData resultLiveData;
    public final FormValidator regexUtils;

    public EmailInputViewModel(JobRegistry jobRegistry, FormValidator formValidator, CheckExistingEmailUseCase checkExistingEmailUseCase) {
        Intrinsics.checkNotNullParameter(jobRegistry, "inputValidateUseCase");
        Intrinsics.checkNotNullParameter(formValidator, "regexUtils");
        Intrinsics.checkNotNullParameter(checkExistingEmailUseCase, "checkExistingEmailUseCase");
        this.inputValidateUseCase = jobRegistry;
        this.regexUtils = formValidator;
        this.checkExistingEmailUseCase = checkExistingEmailUseCase;
        // With no replay and no buffer, emit suspends until each active collector has the value.
        // An email emitted while no one collects is lost.
        this.inputChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Holds null until the first result is set.
        this.resultLiveData = new androidx.lifecycle.MutableLiveData();
    }
}
