@file:JvmName("MemberHomeJobs")

package app.binding

import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError
import com.v9.app.data.services.model.request.chat.GetUnreadMsgSizeRequest
import data.prefs.putValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** How often the running session job checks the member's token. */
const val SESSION_CHECK_INTERVAL_MS = 60_000L

/** PollJob's work: the member's balance is refreshed once and the result published on refreshLive. */
suspend fun refreshMemberBalance(vm: MemberHomeViewModel) {
    vm.refreshLive.postValue(vm.memberBalance.refreshBalance(vm.memberData.value))
}

/**
 * Checks the member's token once; a failure raises the screen's event as BaseFragment does for a call
 * (invalid session, maintenance that is not a product's, location forbidden). False when the session
 * can not go on (invalid session or forbidden location).
 */
suspend fun checkSession(vm: MemberHomeViewModel): Boolean {
    val result = vm.checkMemberToken.validateSession()
    if (result is ApiResult.Failure) {
        when (val error = result.error) {
            is ResponseError.InvalidSession -> {
                vm.sessionInvalidEvent.postValue(Unit)
                return false
            }
            is ResponseError.Maintenance -> if (!error.isProductMaintenance) vm.maintenanceData.postValue(error.data)
            is ResponseError.Forbidden -> {
                vm.locationForbiddenEvent.postValue(Unit)
                return false
            }
            else -> {}
        }
    }
    return true
}

/** The session job: checks the token every SESSION_CHECK_INTERVAL_MS while it runs. */
fun launchSessionJob(vm: MemberHomeViewModel): Job = vm.viewModelScope.launch {
    vm.isSessionJobActive.postValue(true)
    try {
        while (checkSession(vm)) {
            delay(SESSION_CHECK_INTERVAL_MS)
        }
    } finally {
        vm.isSessionJobActive.postValue(false)
    }
}

/** One token check (after the splash). */
fun launchSessionCheck(vm: MemberHomeViewModel): Job = vm.viewModelScope.launch { checkSession(vm) }

/**
 * The app's maintenance is fetched and published when on; while the IM sportsbook is shown on its own,
 * its maintenance brings up the maintenance screen.
 */
fun launchRefreshFlags(vm: MemberHomeViewModel): Job = vm.viewModelScope.launch {
    val maintenance = vm.checkMaintenance.fetchMaintenance()
    if (maintenance != null && maintenance.maintenance) {
        vm.maintenanceData.postValue(maintenance)
    }
    if (vm.isSbkBeingSingleShown.value == true) {
        val sbk = vm.imsbkNotMaintenance.checkIMVelderioMaintenance()
        if (sbk is ApiResult.Failure && sbk.error is ResponseError.Maintenance) {
            vm.maintenanceScreenEvent.postValue(Unit)
        }
    }
}

/** The customer-service chat's unread count for the chat user; any unread message raises the badge and keeps it stored. */
fun launchUnreadMsgSize(vm: MemberHomeViewModel, userId: String): Job = vm.viewModelScope.launch {
    try {
        val size = vm.unreadChatMsgSize.chatRepository.chatService.getUnreadMsgSize(GetUnreadMsgSizeRequest(userId)).data
        if (size > 0) {
            vm.unreadCsFlag.postValue(true)
            vm.setHasUnreadCs.setEnabled(true)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** The member's profile (with its verification state) is fetched again and published. */
fun launchMemberProfile(vm: MemberHomeViewModel): Job = vm.viewModelScope.launch {
    vm.getMember.getMember(null, true)
}

/** The member is removed from the device (token, stored data, repositories). */
fun launchRemoveMember(vm: MemberHomeViewModel): Job = vm.viewModelScope.launch {
    vm.removeMember.logout()
}

/** The time the app was last in use, kept with the app-lock settings. */
fun saveLastActiveTime(vm: MemberHomeViewModel) {
    vm.authentication.preferences.putValue(vm.authentication.appIdleTimeKey, System.currentTimeMillis())
}
