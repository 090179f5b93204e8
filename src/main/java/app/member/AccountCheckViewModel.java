/*
 * Holds what an existing-account check needs: the JobRegistry and FormValidator pair, the
 * existing-account use case, an input flow and a result LiveData. The constructor builds all of
 * them once, and none is reassigned afterwards.
 */
package app.member;

import app.jobs.JobRegistry;
import app.popup.FormValidator;
import kotlin.jvm.internal.Intrinsics;

public final class AccountCheckViewModel {
    public final CheckExistingAccountUseCase checkExistingAccountUseCase;
    public final kotlinx.coroutines.flow.MutableSharedFlow inputChannel;
    public final JobRegistry inputValidateUseCase;
    public final androidx.lifecycle.MutableLiveData resultLiveData;
    public final FormValidator regexUtils;

    public AccountCheckViewModel(JobRegistry jobRegistry, FormValidator formValidator, CheckExistingAccountUseCase checkExistingAccountUseCase) {
        Intrinsics.checkNotNullParameter(jobRegistry, "inputValidateUseCase");
        Intrinsics.checkNotNullParameter(formValidator, "regexUtils");
        Intrinsics.checkNotNullParameter(checkExistingAccountUseCase, "checkExistingAccountUseCase");
        this.inputValidateUseCase = jobRegistry;
        this.regexUtils = formValidator;
        this.checkExistingAccountUseCase = checkExistingAccountUseCase;
        // Zero replay and zero extra buffer with SUSPEND make emit wait until every current
        // collector has taken the value. A value emitted while nobody collects is dropped, not
        // kept.
        this.inputChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Created without an initial value, so getValue returns null until something is posted.
        this.resultLiveData = new androidx.lifecycle.MutableLiveData();
    }
}
