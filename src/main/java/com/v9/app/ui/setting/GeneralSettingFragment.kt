/*
 * Shows the general settings screen as one RecyclerView list made of Groupie sections for account,
 * contact details, security, notifications and a final single row. setupViews attaches the shared
 * adapter and asks the view model to load settings. setupObservers subscribes handlers to the view
 * model's state, token, event and member streams. buildSettingSections reads the current member
 * and the authentication, auto-logout and notification use cases, then replaces the whole list.
 * setBiometricEnabled writes a biometric change and rebuilds the list, onValue feeds a
 * verification result into it, and the companion starts the OTP journey for editing phone or
 * email.
 */
package com.v9.app.ui.setting

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.BaseFragment
import app.ui.lambda.LambdaDispatcher
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.domain.entity.OTPJourney
import com.v9.app.domain.entity.OTPJourneyValue
import com.v9.app.domain.entity.TempMemberInfo
import com.v9.app.domain.type.BiometricType
import com.v9.app.domain.type.OTPJourneyType
import com.selvenia.v9.R
import settings.SettingRowClickListener
import app.databinding2.RecyclerBaseBinding
import app.velderio.ui.KoinLazyResolver
import app.util.showAlertDialog
import app.auth.verification.ArgsBuilder
import app.lobby2.FragmentObserver
import app.popup.ValueCallback
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.setting.SettingsClickHandler
import app.setting.SettingsViewModel
import app.setting.loadSettings
import app.setting.syncBiometricEnabled
import app.setting.updateBiometricSetting
import settings.NavigateState
import settings.NavigateWithStatusState
import settings.SectionHeaderRow
import settings.SettingRowItem
import settings.SwitchState
import app.ui.support.MaskingUtils
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData

class GeneralSettingFragment :
    BaseFragment<SettingsViewModel, RecyclerBaseBinding>(),
    ValueCallback {
    /**
     * SYNCHRONIZED mode means the resolver runs at most once, even if several threads touch the
     * value first at the same time.
     */
    val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyResolver(this, 9))

    override fun getAppBarTitle(): Int? =
        R.string.label_setting

    override fun isShowBottomNav(): Boolean =
        false

    override fun getLayout(): Int =
        R.layout.dialog_general_setting

    /**
     * One adapter serves the fragment's whole life; each rebuild replaces its content rather than
     * adding to it.
     */
    val adapter = GroupieAdapter()

    override fun setupViews() {
        // The local copy allows a smart cast on the nullable binding; when it is null, recycler
        // setup is skipped but loadSettings still runs.
        val binding = binding
        if (binding != null) {
            val recycler: RecyclerView = binding.recyclerView
            val context = recycler.context
            recycler.layoutManager = LinearLayoutManager(context)
            // With no item animator, rows swapped in by each full rebuild appear without change
            // animations.
            recycler.itemAnimator = null
            recycler.adapter = adapter
            // A single adapter-level listener receives taps for every row in every section.
            adapter.setOnItemClickListener(SettingRowClickListener())
        }
        viewModel.loadSettings()
    }

    override fun setupObservers() {
        // All observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and are not stacked again when it is recreated.
        viewModel.state.observe(getViewLifecycleOwner(), FragmentObserver(18, SettingsClickHandler(this, 11)))
        viewModel.firebaseMessagingTokenLiveData.observe(getViewLifecycleOwner(), FragmentObserver(19, SettingsClickHandler(this, 13)))
        // distinctUntilChanged drops an event equal to the one just before it, so an identical
        // repeated emission is not handled twice in a row.
        viewModel.events.asLiveData().distinctUntilChanged()
            .observe(getViewLifecycleOwner(), FragmentObserver(20, SettingsClickHandler(this, 14)))
        viewModel.member.observe(getViewLifecycleOwner(), FragmentObserver(21, SettingsClickHandler(this, 15)))
    }

    /**
     * Rebuilds the full list from the member currently held by the view model; call it again after
     * any setting changes, because rows hold values read only at build time.
     */
    fun buildSettingSections() {
        val member = viewModel.member.getValue()
        // With no member loaded, the list is cleared instead of showing stale rows.
        if (member == null) {
            this.adapter.update(emptyList())
            return
        }

        // Sends an analytics snapshot on every rebuild: biometric enabled flag, duration type
        // name, auto-scan flag and auto-logout flag.
        AnalyticManager.updateMemberInfo(
            mapOf(
                "biometric" to mapOf(
                    "enable" to viewModel.authenticationUseCase.isBiometricEnabled(),
                    "duration" to viewModel.authenticationUseCase.getRequireBiometricDurationType().name,
                    "auto_scan" to viewModel.authenticationUseCase.isAutoPromptBiometricScan()
                ),
                "auto_logout" to viewModel.isEnableAutoLogOutUseCase.isEnabled()
            )
        )

        // The order in which sections are added here is the order they appear on screen.
        val acc = ArrayList<Section>()

        val accountSection = Section(SectionHeaderRow(getString(R.string.setting_account_related), null))
        val personalInfoStatus = if (member.isFullNameAndDOBAdded())
            getString(R.string.setting_added)
        else
            getString(R.string.setting_not_added)
        // Either condition is enough: a member with two cards and no verified card still shows as
        // added.
        val bankAccountStatus = if (member.bankcardVerified || member.bankcardCount > 0)
            getString(R.string.setting_added)
        else
            getString(R.string.setting_not_added)
        accountSection.update(
            listOf(
                SettingRowItem(
                    R.string.setting_personal_information,
                    null,
                    NavigateState(personalInfoStatus),
                    SettingsClickHandler(this, 0)
                ),
                SettingRowItem(
                    R.string.text_manage_bank_account,
                    null,
                    NavigateState(bankAccountStatus),
                    LambdaDispatcher(member, 25, this)
                ),
                SettingRowItem(
                    R.string.setting_change_password,
                    null,
                    NavigateState(null),
                    SettingsClickHandler(this, 1)
                )
            )
        )
        acc.add(accountSection)

        // The header hint appears when either contact is unverified; for example, phone verified
        // and email not verified still shows it.
        val description = if (member.phoneNumberVerified && member.emailVerified)
            null
        else
            getString(R.string.setting_verify_mobile_email)
        val contactSection = Section(SectionHeaderRow(getString(R.string.setting_contact_details), description))

        // The country list falls back to empty when the use case returns null; an empty masked
        // result is replaced by the not-added label.
        var sb = MaskingUtils.maskPhone(
            member.phoneNumber,
            viewModel.getMobileCountryUseCase.getMobileCountries() ?: emptyList<Any>(),
            member.phoneNumber
        )
        if (sb.length == 0) {
            sb = getString(R.string.setting_not_added)
        }
        // A filled-in but unverified contact is flagged in its row.
        val phoneStatus =
            member.phoneNumber.length > 0 && !member.phoneNumberVerified

        var emailText = MaskingUtils.maskEmail(member.email, member.email)
        if (emailText.length == 0) {
            emailText = getString(R.string.setting_not_added)
        }
        // Same rule as the phone row: an empty email gives false, so it shows as not added with no
        // unverified flag.
        val emailStatus = member.email.length > 0 && !member.emailVerified

        contactSection.update(
            listOf(
                SettingRowItem(
                    R.string.phone_number,
                    null,
                    NavigateWithStatusState(sb, phoneStatus),
                    SettingsClickHandler(this, 2)
                ),
                SettingRowItem(
                    R.string.email,
                    null,
                    NavigateWithStatusState(emailText, emailStatus),
                    SettingsClickHandler(this, 3)
                )
            )
        )
        acc.add(contactSection)

        val securitySection = Section(SectionHeaderRow(getString(R.string.setting_security), null))
        // The duration and launch-prompt rows take isBiometricEnabled as an extra argument, tying
        // them to the state of the biometric switch above them.
        securitySection.update(
            listOf(
                SettingRowItem(
                    R.string.setting_enable_face_id,
                    null,
                    SwitchState(viewModel.authenticationUseCase.isBiometricEnabled()),
                    SettingsClickHandler(this, 4)
                ),
                SettingRowItem(
                    R.string.setting_require_face_id,
                    null,
                    NavigateState(getString(viewModel.authenticationUseCase.getRequireBiometricDurationType().titleRes)),
                    viewModel.authenticationUseCase.isBiometricEnabled(),
                    SettingsClickHandler(this, 5)
                ),
                SettingRowItem(
                    R.string.setting_biometric_on_app_launch,
                    getString(R.string.setting_biometric_on_app_launch_description),
                    SwitchState(viewModel.authenticationUseCase.isAutoPromptBiometricScan()),
                    viewModel.authenticationUseCase.isBiometricEnabled(),
                    SettingsClickHandler(this, 6)
                ),
                SettingRowItem(
                    R.string.setting_active_session,
                    null,
                    NavigateState(null),
                    SettingsClickHandler(this, 7)
                ),
                SettingRowItem(
                    R.string.setting_auto_log_out,
                    getString(R.string.setting_auto_log_out_description, 30),
                    SwitchState(viewModel.isEnableAutoLogOutUseCase.isEnabled()),
                    SettingsClickHandler(this, 8)
                )
            )
        )
        acc.add(securitySection)

        val notificationSection = Section()
        // The notification section has no header, and its row passes a literal false in the slot
        // where the biometric rows pass the enabled flag.
        notificationSection.update(
            listOf(
                SettingRowItem(
                    R.string.setting_notification,
                    null,
                    SwitchState(viewModel.isEnableNotificationUseCase.isEnabled()),
                    false,
                    SettingsClickHandler(this, 9)
                )
            )
        )
        acc.add(notificationSection)

        val velderioSection = Section()
        // This section holds one row, so it is added directly instead of through update.
        velderioSection.add(
            SettingRowItem(
                R.string.n8sbk_setting,
                null,
                NavigateState(null),
                SettingsClickHandler(this, 10)
            )
        )
        acc.add(velderioSection)

        // Replaces all groups in one call; Groupie diffs the new groups against the old ones.
        this.adapter.update(acc)
    }

    /**
     * Writes the setting and syncs it in the view model before rebuilding, so the switches reflect
     * the new value. Turning biometrics off also turns off the launch prompt, so that switch
     * cannot stay on by itself.
     */
    fun setBiometricEnabled(
        enabled: Boolean
    ) {
        val vm = viewModel
        vm.updateBiometricSetting(BiometricType.ENABLE_BIOMETRIC, enabled)
        vm.syncBiometricEnabled(enabled)
        if (!enabled)
            vm.authenticationUseCase
                .setAutoPromptBiometricScan(false)

        buildSettingSections()
    }

    /**
     * Result of biometric verification: success enables the setting and shows a confirmation
     * alert, and failure disables it; resultCode is not used.
     */
    override fun onValue(
        isSuccess: Boolean,
        resultCode: Int?
    ) {
        if (isSuccess) {
            setBiometricEnabled(true)
            val message = getResources().getString(R.string.alert_auth_succ_msg)
            val title = getResources().getString(R.string.alert_authentication_suces)
            this.showAlertDialog(message, title)
        } else {
            setBiometricEnabled(false)
        }
    }

    override fun onPause() {
        // When the fragment leaves the foreground, the main view model refreshes member settings;
        // this is skipped when mainActivity returns null.
        val activity = mainActivity()
        if (activity != null)
            activity.getMainViewModel().refreshMemberSetting()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun openOtpJourney(fragment: GeneralSettingFragment, isPhone: Boolean) {
            val journeyType =
                if (isPhone)
                    OTPJourneyType.SettingEditPhone
                else
                    OTPJourneyType.SettingEditEmail

            val mutableOtpJourneyValue =
                if (isPhone)
                    OTPJourneyValue.Mobile(
                        fragment.viewModel.member.getValue()?.phoneNumber,
                        fragment.viewModel.member.getValue()?.phoneNumberVerified ?: false)
                else
                    OTPJourneyValue.Email(
                        fragment.viewModel.member.getValue()?.email,
                        fragment.viewModel.member.getValue()?.emailVerified ?: false)
            val member = fragment.viewModel.member.getValue()
            // Copies email, phone and currency from the member, or nulls when it is absent; the
            // last two fields are always null here.
            val tempMemberInfo = TempMemberInfo(
                member?.email,
                member?.phoneNumber,
                member?.currencyCode,
                null,
                null
            )
            val otpJourney = OTPJourney(
                journeyType,
                mutableOtpJourneyValue,
                tempMemberInfo
            )
            // The journey is passed under the key "journey", so the OTP input screen must read it
            // with that same key.
            val map = HashMap<String, Any>()
            map["journey"] = otpJourney
            val args = ArgsBuilder(map).toBundle()
            fragment.navigateTo(R.id.otpMethodInputFragment, args)
        }
    }
}
