/*
 * Backs the edit-personal-information form. It reads the member's name and date of birth for
 * display, holds the chosen salutation in a lazily created MutableLiveData and the picked date in
 * selectedDate, and exposes loadState and saveState. SalutationChangeHandler writes the salutation
 * and LoadMemberCoroutine posts name validation to loadState, while DobFullNameHandler reads the
 * salutation, name and date to launch its request. The displayed values come from the member held
 * by each use case's authRepository, not from memberState.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.betting.ServiceProvider;


import app.common.base.JobCancellingViewModel;

import app.member.UpdateProfileUseCase;

import app.member.DateTimeViewModel;

import app.member.AuthRepositoryViewModel;

import app.member.AuthStateViewModel;

import app.member.GetMemberUseCase;

import app.popup.FormValidator;

import app.sbk.util.SbkUtils;

import kotlin.jvm.internal.Intrinsics;

import com.v9.app.domain.entity.Member;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ViewModel to handle validation and update member info
 */
public final class PersonalInfoViewModel extends JobCancellingViewModel {

    public final FormValidator regexUtils;
    public final UpdateProfileUseCase updateMemberPersonalInfoUseCase;
    public final DateTimeViewModel getMemberDOBUseCase;
    public final AuthRepositoryViewModel getMemberFullNameUseCase;
    public final AuthStateViewModel getMemberSalutationUseCase;
    public final MutableLiveData loadState;
    public final MutableLiveData saveState;
    public final Lazy providerLazy;
    public final MutableLiveData providerLiveData;
    /**
     * Starts at the construction time, so the dialog path in DobFullNameHandler formats that
     * moment when no date was picked.
     */
    public Date selectedDate;
    public final MutableLiveData memberState;

    public PersonalInfoViewModel(FormValidator regexUtils, UpdateProfileUseCase updateMemberPersonalInfoUseCase, DateTimeViewModel getMemberDOBUseCase,
            AuthRepositoryViewModel getMemberFullNameUseCase, AuthStateViewModel getMemberSalutationUseCase, GetMemberUseCase getMemberUseCase) {

        Intrinsics.checkNotNullParameter(regexUtils, "regexUtils");
        Intrinsics.checkNotNullParameter(updateMemberPersonalInfoUseCase, "updateMemberPersonalInfoUseCase");
        Intrinsics.checkNotNullParameter(getMemberDOBUseCase, "getMemberDOBUseCase");
        Intrinsics.checkNotNullParameter(getMemberFullNameUseCase, "getMemberFullNameUseCase");
        Intrinsics.checkNotNullParameter(getMemberSalutationUseCase, "getMemberSalutationUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");

        this.regexUtils = regexUtils;
        this.updateMemberPersonalInfoUseCase = updateMemberPersonalInfoUseCase;
        this.getMemberDOBUseCase = getMemberDOBUseCase;
        this.getMemberFullNameUseCase = getMemberFullNameUseCase;
        this.getMemberSalutationUseCase = getMemberSalutationUseCase;

        // --- Data Storage ---
        this.loadState = new MutableLiveData();
        this.saveState = new MutableLiveData();
        // providerLazy and providerLiveData refer to the same object, because the lazy value is
        // forced here and a Lazy yields one instance. Writes made through providerLazy are
        // therefore seen by observers of providerLiveData.
        this.providerLazy = LazyKt.lazy(ServiceProvider.FOURTEEN);
        Lazy provider = this.providerLazy;
        this.providerLiveData = (MutableLiveData) provider.getValue();

        // --- State ---
        this.selectedDate = new Date();
        this.memberState = getMemberUseCase.getMemberState();
    }

    /** The member's full name (what getMemberFullNameUseCase gives); empty when none is known. */
    public final String getFullName() {
        Member member = getMemberFullNameUseCase.authRepository.getMember().getValue();
        String fullName = member != null ? member.getFullName() : null;
        return fullName != null ? fullName : "";
    }

    /**
     * Returns an empty string when there is no member or no stored date of birth. Otherwise the
     * stored string is reformatted by SbkUtils.formatDateString with false, false, false and 31.
     */
    public final String getFormattedDateOfBirth() {
        String result = "";
        Member currentMember = getMemberDOBUseCase.authRepository.getMember().getValue();
        if (currentMember != null) {
            String dateOfBirth = currentMember.getDateOfBirth();
            if (dateOfBirth != null) {
                String formatDateString = SbkUtils.formatDateString(dateOfBirth, false, false, false, 31);
                result = formatDateString;
            }
        }
        return result;
    }
}
