/*
 * Holds the member use cases for session checks, balance refresh, SSO token retrieval and login
 * status, supplied through the constructor. It exposes a single LiveData under two names.
 */
package eltatix;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;
import app.member.RefreshMemberBalanceUseCase;
import app.member.GetSsoTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import app.splash.SessionValidator;
import kotlin.jvm.internal.Intrinsics;

public final class MemberWalletViewModel extends JobCancellingViewModel {
    public final SessionValidator checkMemberTokenUseCase;
    public final RefreshMemberBalanceUseCase getMemberBalanceUseCase;
    public final GetSsoTokenUseCase getSSOTokenUseCase;
    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final MutableLiveData mutableState = new MutableLiveData();
    /**
     * Both fields refer to one MutableLiveData, so observers of state see every value set on
     * mutableState.
     */
    public final MutableLiveData state = this.mutableState;

    /**
     * A null argument throws at once, before any field is assigned.
     */
    public MemberWalletViewModel(GetSsoTokenUseCase getSSOTokenUseCase, RefreshMemberBalanceUseCase getMemberBalanceUseCase, SessionValidator checkMemberTokenUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase) {
        Intrinsics.checkNotNullParameter(getSSOTokenUseCase, "getSSOTokenUseCase");
        Intrinsics.checkNotNullParameter(getMemberBalanceUseCase, "getMemberBalanceUseCase");
        Intrinsics.checkNotNullParameter(checkMemberTokenUseCase, "checkMemberTokenUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        this.getSSOTokenUseCase = getSSOTokenUseCase;
        this.getMemberBalanceUseCase = getMemberBalanceUseCase;
        this.checkMemberTokenUseCase = checkMemberTokenUseCase;
        this.isMemberLoggedInUseCase = isMemberLoggedInUseCase;
    }
}
