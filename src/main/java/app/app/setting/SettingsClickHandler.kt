package app.setting

import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Member
import com.v9.app.domain.type.BiometricType
import com.v9.app.ui.setting.GeneralSettingFragment
import com.selvenia.v9.R
import kotlinx.coroutines.launch
import settinglist.SettingItem

// One callback class for the settings screen; caseIndex selects which callback it acts as.
class SettingsClickHandler(
    private val fragment: GeneralSettingFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    /**
     * Case 11 only forwards the result; any other case also chains a case-12 handler as the
     * success callback, which pops the back stack.
     */
    fun onApiResult(result: ApiResult<*>) {
        when (caseIndex) {
            11 -> fragment.handleApiResult(result)
            else -> fragment.handleApiResult(
                result,
                onSuccess = SettingsClickHandler(fragment, 12),
            )
        }
    }

    fun onBooleanResult(result: Boolean?) {
        when (caseIndex) {
            // Case 12 pops the back stack on any non-null result, true or false alike.
            12 -> {
                if (result != null) {
                    fragment.popToBackStack()
                }
            }
            else -> {
                // Throws if the result is null; a false biometric flag turns the switch off on the
                // UI thread, since the emit may arrive off the main thread.
                if (!result!!) {
                    fragment.mainActivity?.runOnUiThread {
                        fragment.setBiometricEnabled(false)
                    }
                }
            }
        }
    }

    // Settings click handler
    fun onItemClick(item: SettingItem) {
        when (caseIndex) {
            0 -> fragment.navigateTo(R.id.editPersonalInformationFragment)
            1 -> fragment.navigateTo(R.id.changePasswordFragment)
            2 -> fragment.openOtpJourney(true)
            3 -> fragment.openOtpJourney(false)
            4 -> {
                // isSwitchOn is the state before the tap, so the new state is its negation.
                val isEnable = !item.isSwitchOn
                if (isEnable) {
                    // Enabling requires enrolled biometrics; otherwise the switch is left
                    // unchanged and an alert explains why.
                    if (!fragment.biometricHelper.canAuthenticate(fragment.requireContext())) {
                        fragment.showAlertDialog(fragment.resources.getString(R.string.alert_is_biometric_enroll_msg))
                    } else {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(
                            block = BiometricEnableCollector(BiometricType.ENABLE_BIOMETRIC, viewModel),
                        )
                    }
                } else {
                    fragment.setBiometricEnabled(false)
                }
            }
            5 -> fragment.navigateTo(R.id.requireBiometricDurationSettingFragment)
            6 -> {
                val checkedValue = !item.isSwitchOn
                fragment.viewModel.biometricPreferences.setDeviceChangeRequestValue(checkedValue)
                // The setting is stored before the OTP refresh starts, so the refresh sees the new
                // value.
                fragment.openOtpJourneyRefresh()
            }
            7 -> {
                fragment.navigateTo(R.id.activeSessionFragment)
            }
            8 -> {
                val checkedValue = !item.isSwitchOn
                fragment.viewModel.setAutoLogoutUseCase(checkedValue)
                fragment.mainActivity?.updateAutoLogoutState()
                fragment.openOtpJourneyRefresh()
            }
            9 -> {
                val isEnable = !item.isSwitchOn
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = PushTokenUpdater(viewModel, isEnable))
                fragment.openOtpJourneyRefresh()
            }
            else -> {
                // Every caseIndex outside 0 to 9, including 10, opens this screen.
                fragment.navigateTo(R.id.IMSBKSettingFragment)
            }
        }
    }

    fun onMemberFetched(member: Member) {
        fragment.openOtpJourneyRefresh()
    }

    /**
     * The caseIndex picks the expected argument type; a mismatch throws ClassCastException.
     * Indexes above 14 expect a Member.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            in 0..10 -> onItemClick(p1 as SettingItem)
            11, 13 -> onApiResult(p1 as ApiResult<*>)
            12, 14 -> onBooleanResult(p1 as Boolean?)
            else -> onMemberFetched(p1 as Member)
        }
    }
}
