/*
 * Holds the dependencies and state of the promotion detail screen. The constructor rejects any
 * null use case, takes the member state LiveData from GetMemberUseCase, creates one claim-status
 * LiveData that is exposed under two fields, and creates two shared flows that have no replay and
 * no buffer. getMemberPhoneNumber reads the latest member snapshot synchronously. launchGame
 * starts a coroutine in viewModelScope that hands the game and this ViewModel to
 * ProductUrlFlowKt.productUrlFlow.
 */
package app.promotion.detail;

import androidx.lifecycle.MutableLiveData;

import app.common.base.JobCancellingViewModel;

import com.v9.app.domain.entity.Member;
import com.v9.app.domain.entity.ParticipateGame;

import app.imlogin.GetProductUrlUseCase;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.member.CurrencyCodeViewModel;
import app.member.GetMemberUseCase;
import app.member.IsMemberLoggedInUseCase;

import app.promotion.ClaimPromotionUseCase;
import app.promotion.GetPromotionCategoryListUseCase;
import app.promotion.GetPromotionDetailsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionDetailViewModel extends JobCancellingViewModel {

    public final ClaimPromotionUseCase claimPromotionUseCase;

    /**
     * claimStatus and claimStatusLiveData refer to the same object, so a value set through one is
     * seen through the other.
     */
    public final MutableLiveData claimStatus;

    public final MutableLiveData claimStatusLiveData;

    /**
     * With zero replay and zero extra buffer, an emit while subscribers are present suspends until
     * each of them takes the value. An emit with no subscribers is dropped.
     */
    public final MutableSharedFlow gameChannel;

    public final GetProductUrlUseCase launchGameProductInfoUseCase;

    public final MutableSharedFlow launchChannel;

    /**
     * Not created here: it is the LiveData that getMemberState returns, so it follows the state
     * held by the member use case.
     */
    public final MutableLiveData memberLiveData;

    public final CurrencyCodeViewModel memberCurrencyCodeUseCase;

    public final IsMemberLoggedInUseCase memberLoggedInUseCase;

    public final GetPromotionDetailsUseCase promotionDetailsUseCase;

    public PromotionDetailViewModel(GetPromotionCategoryListUseCase getPromotionCategoryListUseCase, GetPromotionDetailsUseCase getPromotionDetailsUseCase, ClaimPromotionUseCase claimPromotionUseCase, CurrencyCodeViewModel getMemberCurrencyCodeUseCase, GetMemberUseCase getMemberUseCase, IsMemberLoggedInUseCase isMemberLoggedInUseCase, GetProductUrlUseCase getLaunchGameProductInfoUseCase) {
        Intrinsics.checkNotNullParameter(getPromotionCategoryListUseCase, "getPromotionCategoryListUseCase");
        Intrinsics.checkNotNullParameter(getPromotionDetailsUseCase, "getPromotionDetailsUseCase");
        Intrinsics.checkNotNullParameter(claimPromotionUseCase, "claimPromotionUseCase");
        Intrinsics.checkNotNullParameter(getMemberCurrencyCodeUseCase, "getMemberCurrencyCodeUseCase");
        Intrinsics.checkNotNullParameter(getMemberUseCase, "getMemberUseCase");
        Intrinsics.checkNotNullParameter(isMemberLoggedInUseCase, "isMemberLoggedInUseCase");
        Intrinsics.checkNotNullParameter(getLaunchGameProductInfoUseCase, "getLaunchGameProductInfoUseCase");
        this.promotionDetailsUseCase = getPromotionDetailsUseCase;
        this.claimPromotionUseCase = claimPromotionUseCase;
        this.memberCurrencyCodeUseCase = getMemberCurrencyCodeUseCase;
        this.memberLoggedInUseCase = isMemberLoggedInUseCase;
        this.launchGameProductInfoUseCase = getLaunchGameProductInfoUseCase;
        // Taken once at construction. Later changes to the member use case's state reach this
        // ViewModel only through this same LiveData object.
        this.memberLiveData = getMemberUseCase.getMemberState();
        MutableLiveData claimStatusData = new MutableLiveData();
        this.claimStatus = claimStatusData;
        this.claimStatusLiveData = claimStatusData;
        this.gameChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // Same no-replay, no-buffer setup as gameChannel, so a launch event sent before the screen
        // collects is not kept.
        this.launchChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    /**
     * Returns null while the member LiveData has no value yet; otherwise it returns whatever
     * getPhoneNumber gives.
     */
    public final String getMemberPhoneNumber() {
        Member result = (Member) this.memberLiveData.getValue();
        if (result != null) {
            return result.getPhoneNumber();
        }
        return null;
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     * EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules it
     * immediately.
     */
    public final void launchGame(ParticipateGame game) {
        Intrinsics.checkNotNullParameter(game, "game");
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ProductUrlFlowKt.productUrlFlow(this, game, (kotlin.coroutines.Continuation) continuation));
    }
}
