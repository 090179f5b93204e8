package eltatix;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;
import member.GetMemberBalanceUseCase;
import member.GetSSOTokenUseCase;
import app.member.IsMemberLoggedInUseCase;
import session.CheckMemberTokenUseCase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the member token, balance, login and SSO token use cases; state is the same
 * MutableLiveData object as mutableState, not a read-only copy.
 */
public final class MemberWalletViewModel extends JobCancellingViewModel {
    public final CheckMemberTokenUseCase checkMemberTokenUseCase;
    public final GetMemberBalanceUseCase getMemberBalanceUseCase;
    public final GetSSOTokenUseCase getSSOTokenUseCase;
    public final IsMemberLoggedInUseCase isMemberLoggedInUseCase;
    public final MutableLiveData mutableState = new MutableLiveData();
    public final MutableLiveData state = this.mutableState;

    public MemberWalletViewModel(GetSSOTokenUseCase getSSOTokenUseCase, GetMemberBalanceUseCase getMemberBalanceUseCase, CheckMemberTokenUseCase checkMemberTokenUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase) {
        // Every use case is required; a null one throws here instead of failing on first use.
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
