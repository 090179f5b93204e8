/*
 * Stores the session-list and kick-out collaborators and creates two empty LiveData outputs,
 * resultKickOut and activeMembers, for an active-session screen. The constructor only wires these
 * up and starts no loading. Observers therefore see no value until other code posts one.
 */
package app.activesession;

import androidx.lifecycle.MutableLiveData;

import app.member.GetMemberUseCase;

import app.common.base.JobCancellingViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.session2.MemberTokenFetcher;

import app.session2.ActiveSessionKicker;

/**
 * ViewModel to load list of active session
 */
public final class SessionViewModel extends JobCancellingViewModel {

    public final MemberTokenFetcher getActiveSessionListUseCase;
    public final ActiveSessionKicker kickOutActiveSessionUseCase;
    public final MutableLiveData resultKickOut;
    public final MutableLiveData activeMembers;

    public SessionViewModel(GetMemberUseCase getMemberUseCase, MemberTokenFetcher getActiveSessionListUseCase, ActiveSessionKicker kickOutActiveSessionUseCase) {
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(getActiveSessionListUseCase, "getActiveSessionListUseCase");
        Intrinsics.checkNotNullParameter(kickOutActiveSessionUseCase, "kickOutActiveSessionUseCase");

        this.getActiveSessionListUseCase = getActiveSessionListUseCase;
        this.kickOutActiveSessionUseCase = kickOutActiveSessionUseCase;
        // Calls getMemberState once during construction; nothing in this class keeps what it
        // returns.
        getMemberUseCase.getMemberState();
        this.resultKickOut = new MutableLiveData();
        this.activeMembers = new MutableLiveData();
    }
}
