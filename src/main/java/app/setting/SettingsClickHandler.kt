/*
 * Acts as the settings screen's callback in several roles chosen by caseIndex. Indexes 0–10 handle
 * a clicked row, 11 and 13 pass API results to the fragment, and 12 and 14 react to a Boolean. Any
 * other index rebuilds the sections when a member arrives. invoke casts its argument to the type
 * each role expects, so callers must pair each index with matching data.
 */
package app.setting

import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Member
import com.v9.app.domain.type.BiometricType
import com.v9.app.ui.setting.GeneralSettingFragment
import com.selvenia.v9.R
import kotlinx.coroutines.launch
import app.popup.BiometricPrompter
import app.util.showAlertDialog
import settings.SettingRowItem
import settings.SwitchState

// One callback class for the settings screen; caseIndex selects which callback it acts as.
class SettingsClickHandler(
    private val fragment: GeneralSettingFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    fun onApiResult(result: ApiResult<*>) {
        when (caseIndex) {
            // Only 11 and 13 reach here through invoke. Index 13 hands the fragment a new instance
            // with index 12 as onSuccess.
            11 -> fragment.handleApiResult(result)
            else -> fragment.handleApiResult(
                result,
                onSuccess = SettingsClickHandler(fragment, 12),
            )
        }
    }

    fun onBooleanResult(result: Boolean?) {
        when (caseIndex) {
            12 -> {
                // Any non-null value, true or false, pops the back stack.
                if (result != null) {
                    fragment.popToBackStack()
                }
            }
            else -> {
                // For index 14, false turns biometric off on the UI thread. Nothing runs if
                // mainActivity() returns null.
                if (!result!!) {
                    fragment.mainActivity()?.runOnUiThread {
                        fragment.setBiometricEnabled(false)
                    }
                }
            }
        }
    }

    // Settings click handler
    fun onItemClick(item: SettingRowItem) {
        when (caseIndex) {
            0 -> fragment.navigateTo(R.id.editPersonalInformationFragment)
            1 -> fragment.navigateTo(R.id.changePasswordFragment)
            2 -> GeneralSettingFragment.openOtpJourney(fragment, true)
            3 -> GeneralSettingFragment.openOtpJourney(fragment, false)
            4 -> {
                // The new value is the opposite of the switch's current state, so tapping a switch
                // that shows off means enabling.
                val isEnable = !(item.state as SwitchState).isOn
                if (isEnable) {
                    // Enabling is refused with an alert when the device can't authenticate.
                    // Otherwise the stored flag is emitted through BiometricEnableCollector rather
                    // than set here.
                    if (!BiometricPrompter.canAuthenticate(fragment.requireContext())) {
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
                val checkedValue = !(item.state as SwitchState).isOn
                fragment.viewModel.authenticationUseCase.setAutoPromptBiometricScan(checkedValue)
                // Sections are rebuilt so the row shows the stored value.
                fragment.buildSettingSections()
            }
            7 -> {
                fragment.navigateTo(R.id.activeSessionFragment)
            }
            8 -> {
                val checkedValue = !(item.state as SwitchState).isOn
                fragment.viewModel.setEnableAutoLogOutUseCase.setEnabled(checkedValue)
                fragment.mainActivity()?.updateAutoLogoutState()
                fragment.buildSettingSections()
            }
            9 -> {
                val isEnable = !(item.state as SwitchState).isOn
                val viewModel = fragment.viewModel
                // The launched coroutine is not awaited before the sections are rebuilt.
                viewModel.viewModelScope.launch(block = PushTokenUpdater(viewModel, isEnable))
                fragment.buildSettingSections()
            }
            else -> {
                // Index 10 and any index above 14 reach this branch.
                fragment.navigateTo(R.id.IMSBKSettingFragment)
            }
        }
    }

    fun onMemberFetched(member: Member) {
        // The member itself is ignored; its arrival only triggers a rebuild.
        fragment.buildSettingSections()
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            in 0..10 -> onItemClick(p1 as SettingRowItem)
            11, 13 -> onApiResult(p1 as ApiResult<*>)
            12, 14 -> onBooleanResult(p1 as Boolean?)
            else -> onMemberFetched(p1 as Member)
        }
    }
}
