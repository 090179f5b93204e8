package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import data.prefs.AppLockPreferences
import app.common.base.JobCancellingViewModel
import app.settings.BiometricPromptPreference
import app.settings.BiometricPromptPreferenceAlt
import com.v9.app.data.services.model.base.ApiResult
import app.inbox.usecase.GetSsoTokenMessageUseCaseAlt
import app.inbox.usecase.UpdateReadStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.language.CurrencyListProvider
import app.language.LocaleDetector
import app.language.ChangeLanguageUseCase
import androidx.lifecycle.Transformations
import language2.LanguageType
import app.member.RefreshMemberBalanceUseCase
import app.member.GetMemberUseCase
import app.banking2.StatementViewModel
import app.banking2.PromotionViewModel
import app.banking2.MemberSessionViewModel
import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.member.MemberTokenRequest
import app.member.IsMemberLoggedInUseCase
import app.member.LogoutUseCase
import app.member.SsoViewModel
import app.promotion.GetPromotionNotificationsUseCase
import app.promotion.GetPromotionCategoryListUseCase
import app.promotion.RefreshPromotionUseCase
import app.referral.ReferAFriendBannerProvider
import app.referral.MemberTokenUseCase
import app.statement2.AccountStatementUseCase
import app.statement2.BetStatementUseCase
import app.statement2.SellableWagerCounter
import app.tutorial.IsShowTutorialUseCase
import app.sbk.util.SbkUtils
import app.withdrawal2.CancelWithdrawalUseCase
import java.util.Date
import com.v9.app.domain.entity.PromotionCategory

/**
 * Holds the profile screen's data streams and loads; most fields are taken straight from
 * repositories, so their values are shared with any other holder of the same repository.
 */
class ProfileViewModel(
    getMemberUseCase: GetMemberUseCase,
    val getPromotionCategoryListUseCase: GetPromotionCategoryListUseCase,
    val getLanguageUseCase: LocaleDetector,
    @JvmField val isMemberLoggedInUseCase: IsMemberLoggedInUseCase,
    val memberLogoutUseCase: LogoutUseCase,
    val getReferAFriendRewardUseCase: MemberTokenUseCase,
    val sendAMessageUseCase: SsoViewModel,
    val getProfilePromotionNotificationUseCase: GetPromotionNotificationsUseCase,
    val getWithdrawalBalanceUseCase: app.member.MemberTokenUseCase,
    val getMemberBalanceUseCase: RefreshMemberBalanceUseCase,
    val getReferAFriendBannerUrlUseCase: ReferAFriendBannerProvider,
    val getAccountJalroToUseCase: AccountStatementUseCase,
    val getBetJalroToUseCase: BetStatementUseCase,
    val getUnreadMessageCountUseCase: GetSsoTokenMessageUseCaseAlt,
    val updateReadStatusUseCase: UpdateReadStatusUseCase,
    val authenticationUseCase: AppLockPreferences,
    @JvmField val isPromptBiometricUseCase: BiometricPromptPreference,
    @JvmField val setPromptBiometricUseCase: BiometricPromptPreferenceAlt,
    val getLanguageListUseCase: CurrencyListProvider,
    val setLanguageUseCase: ChangeLanguageUseCase,
    val getIMCashoutCountUseCase: SellableWagerCounter,
    val cancelWithdrawalUseCase: CancelWithdrawalUseCase,
    @JvmField val isShowTutorialUseCase: IsShowTutorialUseCase,
    val navigateToPromotionDetailUseCase: RefreshPromotionUseCase
) : JobCancellingViewModel() {

    @JvmField val member = getMemberUseCase.getMemberState()
    val memberInfo = getMemberUseCase.getMemberState()
    // the login flag (as SportsViewModel's memberLiveData): it changes on sign-in and sign-out only, not on each reload
    @JvmField val memberLiveData = (getMemberUseCase.authRepository as MemberSessionViewModel).loggedIn
    val loadMemberProfileUseCase = getMemberUseCase
    @JvmField val promotionCategories =
        Transformations.map((getPromotionCategoryListUseCase.promotionRepository as PromotionViewModel).promotions) { categories -> (categories as List<PromotionCategory.PromotionCategoryList>?)?.flatMap { it.promotionList }?.distinctBy { it.promotionId } }
    @JvmField val messageEvent = MutableLiveData<ApiResult<*>>()
    @JvmField val logoutResult = MutableLiveData<ApiResult<*>>()
    @JvmField val referAFriendRewardResult = MutableLiveData<ApiResult<*>>()
    @JvmField val logoutEvents = MutableSharedFlow<Any>()
    // True while a full refresh (LoadAllContinuation) runs; the screen acts when it turns false.
    @JvmField val state = MutableStateFlow(false)
    @JvmField val withdrawalBalance = getWithdrawalBalanceUseCase.authRepository.errorData
    @JvmField val resultFlow = MutableSharedFlow<ApiResult<*>>()
    // Both ends are built from the same construction instant, so the range covers a single moment,
    // fixed for the life of this view model and never advanced.
    val dateRange = Pair(Date(), Date())
    // Both dates go through the same formatter joined by one hyphen, so the label shows the same
    // formatted date twice.
    val dateRangeLabel = SbkUtils.formatIsoDate(dateRange.first) + "-" + SbkUtils.formatIsoDate(dateRange.second)
    @JvmField val accountSummary =
        Transformations.map((getIMCashoutCountUseCase.statementRepository as StatementViewModel).mutableAccountSummary) { summary -> summary?.get(dateRangeLabel) }
    @JvmField val betSummary =
        Transformations.map((getIMCashoutCountUseCase.statementRepository as StatementViewModel).mutableBetSummary) { summary -> summary?.get(dateRangeLabel) }
    @JvmField val imCashoutCount = (getIMCashoutCountUseCase.statementRepository as StatementViewModel).depositSummaries
    val unreadMessageCount = MutableLiveData<ApiResult<*>>()
    // Same object as unreadMessageCount under a second name; posting to either is seen by
    // observers of both.
    @JvmField val unreadMessageCountView: MutableLiveData<ApiResult<*>> = unreadMessageCount
    val profileFlow = MutableSharedFlow<Any>()
    @JvmField val navigationFlow = MutableSharedFlow<Any>()
    @JvmField val cashoutFlow = MutableSharedFlow<Any>()
    @JvmField val profilePromotionBadge: MutableLiveData<*> =
        getUnreadMessageCountUseCase.messageRepository.unreadData

    suspend fun loadReferAFriendReward() {
        referAFriendRewardResult.value = getReferAFriendRewardUseCase.fetchMemberToken()
    }

    // Bet summary first, then account summary, then the IM cashout count, all for the same date range.
    suspend fun loadStatementSummaries() {
        // Reads the fixed range once so all three loads below use identical start and end dates.
        val dateRange = dateRange
        val startDate = dateRange.component1()
        val endDate = dateRange.component2()
        // Each call awaits before the next starts, so a failure thrown by one skips the rest.
        getBetJalroToUseCase.requestBetStatement(startDate, endDate)
        getAccountJalroToUseCase.requestStatement(startDate, endDate)
        getIMCashoutCountUseCase.loadSellableCount()
    }

    suspend fun loadUnreadMessageCount() {
        val mail = getUnreadMessageCountUseCase.messageRepository
        unreadMessageCount.value = RequestExecutor.executeForSuccess(mail, MemberTokenRequest(getUnreadMessageCountUseCase.getSSOTokenUseCase.getSsoToken())) {
            @Suppress("UNCHECKED_CAST") mail.messageService.getUnreadInboxCount(it as V9Request<MemberTokenRequest>) }
    }

    // Launched in viewModelScope, so the change is cancelled if the view model is cleared first;
    // callers may keep the Job to wait or cancel.
    // The result goes to navigationFlow, whose success the screen answers by recreating the activity.
    fun changeLanguage(locale: LanguageType): Job = viewModelScope.launch(block = EmitLoadingThenFetchContinuation(this, locale))

    // The result is posted to logoutResult, which the logout confirmation checks for Loading
    // before offering another logout.
    fun logout(): Job = viewModelScope.launch {
        logoutResult.value = memberLogoutUseCase()
    }
}
