package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import authentication.AuthenticationUseCase
import app.common.base.JobCancellingViewModel
import biometric.IsPromptBiometricUseCase
import biometric.SetPromptBiometricUseCase
import com.v9.app.data.services.model.base.ApiResult
import inbox.GetUnreadMessageCountUseCase
import app.inbox.usecase.UpdateReadStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import language.GetLanguageListUseCase
import language.GetLanguageUseCase
import language.SetLanguageUseCase
import livedata.mapLiveData
import language2.LanguageType
import member.GetMemberBalanceUseCase
import app.member.GetMemberUseCase
import member.GetWithdrawalBalanceUseCase
import app.member.IsMemberLoggedInUseCase
import member.MemberLogoutUseCase
import member.SendAMessageUseCase
import promotion.GetProfilePromotionNotificationUseCase
import app.promotion.GetPromotionCategoryListUseCase
import promotion.NavigateToPromotionDetailUseCase
import referral.GetReferAFriendBannerUrlUseCase
import referral.GetReferAFriendRewardUseCase
import statement.GetAccountJalroToUseCase
import statement.GetBetJalroToUseCase
import statement.GetIMCashoutCountUseCase
import tutorial.IsShowTutorialUseCase
import app.sbk.util.SbkUtils
import app.withdrawal2.CancelWithdrawalUseCase
import java.util.Date

/**
 * Holds the profile screen's data streams and loads; most fields are taken straight from
 * repositories, so their values are shared with any other holder of the same repository.
 */
class ProfileViewModel(
    getMemberUseCase: GetMemberUseCase,
    val getPromotionCategoryListUseCase: GetPromotionCategoryListUseCase,
    val getLanguageUseCase: GetLanguageUseCase,
    val isMemberLoggedInUseCase: IsMemberLoggedInUseCase,
    val memberLogoutUseCase: MemberLogoutUseCase,
    val getReferAFriendRewardUseCase: GetReferAFriendRewardUseCase,
    val sendAMessageUseCase: SendAMessageUseCase,
    val getProfilePromotionNotificationUseCase: GetProfilePromotionNotificationUseCase,
    val getWithdrawalBalanceUseCase: GetWithdrawalBalanceUseCase,
    val getMemberBalanceUseCase: GetMemberBalanceUseCase,
    val getReferAFriendBannerUrlUseCase: GetReferAFriendBannerUrlUseCase,
    val getAccountJalroToUseCase: GetAccountJalroToUseCase,
    val getBetJalroToUseCase: GetBetJalroToUseCase,
    val getUnreadMessageCountUseCase: GetUnreadMessageCountUseCase,
    val updateReadStatusUseCase: UpdateReadStatusUseCase,
    val authenticationUseCase: AuthenticationUseCase,
    val isPromptBiometricUseCase: IsPromptBiometricUseCase,
    val setPromptBiometricUseCase: SetPromptBiometricUseCase,
    val getLanguageListUseCase: GetLanguageListUseCase,
    val setLanguageUseCase: SetLanguageUseCase,
    val getIMCashoutCountUseCase: GetIMCashoutCountUseCase,
    val cancelWithdrawalUseCase: CancelWithdrawalUseCase,
    val isShowTutorialUseCase: IsShowTutorialUseCase,
    val navigateToPromotionDetailUseCase: NavigateToPromotionDetailUseCase
) : JobCancellingViewModel() {

    val member = getMemberUseCase.memberRepository.member
    val memberInfo = getMemberUseCase.getMemberInfo()
    val promotionCategoryList =
        mapLiveData(getPromotionCategoryListUseCase.promotionRepository.promotionCategoryList) { categories -> categories }
    val messageEvent = MutableLiveData<ApiResult<*>>()
    val logoutResult = MutableLiveData<ApiResult<*>>()
    val referAFriendRewardResult = MutableLiveData<ApiResult<*>>()
    val logoutEvents = MutableSharedFlow<Any>()
    val withdrawalBalance = getWithdrawalBalanceUseCase.memberRepository.withdrawalBalance
    val resultFlow = MutableSharedFlow<ApiResult<*>>()
    // Both ends are built from the same construction instant, so the range covers a single moment,
    // fixed for the life of this view model and never advanced.
    val dateRange = Pair(Date(), Date())
    // Both dates go through the same formatter joined by one hyphen, so the label shows the same
    // formatted date twice.
    val dateRangeLabel = SbkUtils.formatIsoDate(dateRange.first) + "-" + SbkUtils.formatIsoDate(dateRange.second)
    val accountSummary =
        mapLiveData(getAccountJalroToUseCase.statementRepository.accountJalroTo) { summary -> summary }
    val betSummary =
        mapLiveData(getBetJalroToUseCase.statementRepository.betJalroTo) { summary -> summary }
    val imCashoutCount = getIMCashoutCountUseCase.statementRepository.imCashoutCount
    val unreadMessageCount = MutableLiveData<ApiResult<*>>()
    // Same object as unreadMessageCount under a second name; posting to either is seen by
    // observers of both.
    val unreadMessageCountView: MutableLiveData<ApiResult<*>> = unreadMessageCount
    val profileFlow = MutableSharedFlow<Any>()
    val navigationFlow = MutableSharedFlow<Any>()
    val cashoutFlow = MutableSharedFlow<Any>()
    val promotionNotification =
        getProfilePromotionNotificationUseCase.promotionRepository.profilePromotionNotification

    suspend fun loadReferAFriendReward() {
        referAFriendRewardResult.l(getReferAFriendRewardUseCase())
    }

    // Bet summary first, then account summary, then the IM cashout count, all for the same date range.
    suspend fun loadStatementSummaries() {
        // Reads the fixed range once so all three loads below use identical start and end dates.
        val dateRange = dateRange
        val startDate = dateRange.component1()
        val endDate = dateRange.component2()
        // Each call awaits before the next starts, so a failure thrown by one skips the rest.
        getBetJalroToUseCase(startDate, endDate)
        getAccountJalroToUseCase(startDate, endDate)
        getIMCashoutCountUseCase()
    }

    suspend fun loadUnreadMessageCount() {
        unreadMessageCount.l(getUnreadMessageCountUseCase())
    }

    // Launched in viewModelScope, so the change is cancelled if the view model is cleared first;
    // callers may keep the Job to wait or cancel.
    fun changeLanguage(locale: LanguageType): Job = viewModelScope.launch {
        setLanguageUseCase(locale)
    }

    // The result is posted to logoutResult, which the logout confirmation checks for Loading
    // before offering another logout.
    fun logout(): Job = viewModelScope.launch {
        logoutResult.l(memberLogoutUseCase())
    }
}
