/*
 * Abstract base for banking view models that keeps the use cases it is given as public fields, so
 * extension functions such as loadPage, loadPaymentMethod and emitFailure can reach them. It
 * publishes results on two channels. Loading and failure events go out on resultFlow. handleResult
 * first applies the isEnabled flag to a success, then stores the result in resultLiveData, and
 * toggleResult replays that result. Subclasses supply the job that starts loading.
 */
package app.banking

import androidx.lifecycle.MutableLiveData
import app.cdn2.AnnouncementViewModel
import app.common.base.JobCancellingViewModel
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.whenSuccess
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import app.member.CheckMemberSuspendedUseCase
import app.member.GetMemberUseCase
import app.member.IsMemberLoggedInUseCase
import app.banking.usecase.NorraNixDataMissingUseCase

abstract class BankingViewModel(
    getNorraNixDataMissingCheckingUseCase: NorraNixDataMissingUseCase,
    getMemberUseCase: GetMemberUseCase,
    isMemberLoggedInUseCase: IsMemberLoggedInUseCase,
    getSystemAnnouncementUseCase: AnnouncementViewModel,
    checkMemberIsSuspendUseCase: CheckMemberSuspendedUseCase
) : JobCancellingViewModel() {
    /**
     * Whether the listed methods show their details (PaymentMethod.showDetail); toggleResult flips it.
     */
    @JvmField
    var isEnabled: Boolean = false
    @JvmField
    val norraNixDataMissingCheckUseCase: NorraNixDataMissingUseCase = getNorraNixDataMissingCheckingUseCase
    @JvmField
    val isMemberLoggedInUseCase: IsMemberLoggedInUseCase = isMemberLoggedInUseCase
    @JvmField
    val systemAnnouncementUseCase: AnnouncementViewModel = getSystemAnnouncementUseCase
    @JvmField
    val checkMemberIsSuspendUseCase: CheckMemberSuspendedUseCase = checkMemberIsSuspendUseCase
    @JvmField
    val member = getMemberUseCase.getMemberState()
    /**
     * With default settings the flow has no replay, so events emitted while nothing collects are
     * lost.
     */
    @JvmField
    val resultFlow = MutableSharedFlow<ApiResult<*>>()
    @JvmField
    val resultLiveData = MutableLiveData<ApiResult<*>>()
    /**
     * state is the very same object as mutableState, so a write through either one reaches the
     * same observers.
     */
    val mutableState = MutableLiveData<Any?>()
    val state = mutableState
    @JvmField
    val announcement = getSystemAnnouncementUseCase.getAnnouncementConfig()

    abstract fun startLoading(flag: Boolean): Job

    /**
     * On success, each listed method takes the isEnabled flag (ShowDetailUpdater) before the LiveData updates, so
     * observers see the list with its details shown or hidden.
     */
    suspend fun handleResult(result: ApiResult<*>) {
        @Suppress("UNCHECKED_CAST")
        result.whenSuccess(ShowDetailUpdater(this, null) as suspend (Any?) -> Unit)
        // Stored after the callback so observers receive the already updated list; setValue must
        // run on the main thread.
        resultLiveData.value = result
    }
}
