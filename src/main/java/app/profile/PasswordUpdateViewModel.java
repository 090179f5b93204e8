/*
 * Holds the state of a change-password form: the latest current and new password strings written
 * by the validation coroutines, one LiveData per field result, and the use case that performs the
 * update. SavePasswordCoroutine fills currentPassword, passwordError and strengthError.
 * SaveProfileCoroutine fills newPassword, updateResult and updateError. RefreshMemberCoroutine
 * fills currentPasswordError.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.popup.FormValidator;

import app.member.UpdateMemberPasswordUseCase;

import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel to handle input validation and call change password
 */
public final class PasswordUpdateViewModel extends JobCancellingViewModel {
    /**
     * Both fields start null. SaveProfileCoroutine substitutes an empty string for a null
     * currentPassword, and SavePasswordCoroutine re-validates only when newPassword is non-null.
     */
    public String currentPassword;
    public String newPassword;
    public final FormValidator regexUtils;
    public final UpdateMemberPasswordUseCase updatePasswordUseCase;

    public final MutableLiveData currentPasswordError;
    public final MutableLiveData passwordError;
    public final MutableLiveData strengthError;
    public final MutableLiveData updateResult;
    public final MutableLiveData updateError;
    /** The password change's result (updateResult and updateError are the confirm field's check). */
    public final MutableLiveData updateLoading;

    public PasswordUpdateViewModel(FormValidator regexUtils, UpdateMemberPasswordUseCase updatePasswordUseCase) {
        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(updatePasswordUseCase, "updatePasswordUseCase");

        this.regexUtils = regexUtils;
        this.updatePasswordUseCase = updatePasswordUseCase;
        this.currentPasswordError = new MutableLiveData();
        this.passwordError = new MutableLiveData();
        this.strengthError = new MutableLiveData();
        this.updateResult = new MutableLiveData();
        this.updateError = new MutableLiveData();
        this.updateLoading = new MutableLiveData();
    }
}
