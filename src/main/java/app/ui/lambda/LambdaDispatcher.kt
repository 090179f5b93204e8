/*
 * Routes one single-argument callback to one of many UI actions, chosen by an integer tag, with
 * receiver and capture holding the objects that action needs. invoke casts its argument to the
 * type the tag expects. It either handles the case inline or forwards to onClick, onToggle,
 * onPosition, onOption or onDialogConfirm, and those helpers switch on the same tag again. The
 * only state is the three constructor values, fixed when the instance is built. The actions
 * include checking a typed amount, confirming mail deletion, removing an attachment, building a
 * filter chip, routing from settings, logging in, sharing a referral link and starting a captcha
 * check for signup.
 */
package app.ui.lambda

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.banking.ui.AmountInputItem
import callbacks.ConfirmCallback
import androidx.core.os.bundleOf
import app.account.cards.ManageCardSectionRow
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTheme
import com.v9.app.common.view.FilterView
import com.v9.app.data.services.model.response.BankingTransaction
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.v9.app.data.services.model.response.euro.matchdetails.H2H
import com.v9.app.domain.entity.Member
import com.v9.app.domain.entity.ParticipateGame
import com.v9.app.domain.entity.ReceiptToUpload
import com.v9.app.domain.entity.SportLobbyTab
import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.NorraNixJourneyType
import com.v9.app.domain.type.ProductType
import com.v9.app.domain.type.RequireBiometricDurationType
import com.v9.app.ui.euro.details.EuroDetailsFragment
import com.v9.app.ui.login.LoginFragment
import com.v9.app.ui.managebank.ManageBankAccountFragment
import com.v9.app.ui.memberprofile.ProfileFragment
import com.v9.app.ui.messages.MailDetailsFragment
import com.v9.app.ui.messages.compose.ComposeMailFragment
import com.v9.app.ui.product.favorite.FavoriteGameListFragment
import com.v9.app.ui.requirebiometricduration.RequireBiometricDurationSettingFragment
import com.v9.app.ui.setting.GeneralSettingFragment
import com.v9.app.ui.signup.SignupFragment
import com.v9.app.ui.statement.SDBankingTransactionFragment
import com.selvenia.v9.R
import app.mail2.MailCategoryItem
import app.databinding2.InputRecyclerBaseBinding as BankingAmountBinding
import app.databinding2.ComposeTicketBinding as ComposeMailBinding
import app.databinding2.LoginBaseBinding
import login.LoginViewModel
import app.flow.BankingOrderFragment
import app.databinding2.SectionTitleBinding as ManageCardSectionBinding
import app.databinding2.DialogReferAFriendQrBinding as ReferAFriendQrBinding
import app.inbox.items.MailMessageItem
import kotlin.jvm.internal.Lambda
import app.lobby2.LobbyBaseFragment
import mail.InboxCallback
import app.mail.InboxFragment
import app.norranix.NorraNixFragmentArgs
import app.referafriend.ReferAFriendQrDialog
import app.ui.selection.SelectableItem
import settings.SettingRowItem
import signup.SignupCallback
import app.home.item.FetchDialogTask
import app.ui.support.HCaptchaFailureLogger
import app.ui.support.HCaptchaOpenLogger
import app.ui.support.HCaptchaSuccessListener
import app.ui.input.FilterData
import app.util.showAlertDialog
import app.util.copyText
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.profile.cancelWithdrawal
import statement.loadStatement

/**
 * Single-argument callback whose behaviour is picked by [tag].
 * [receiver] and [capture] hold the objects the chosen callback works on.
 */
class LambdaDispatcher(val receiver: Any?, val tag: Int, val capture: Any?) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Reached from tag 16. The adapter row and the view model's attachment list are updated
     * separately, so both steps are needed to keep them in step. After the captured upload is
     * removed, the same list is assigned back to attachments so that holder receives the change.
     */
    fun onPosition(position: Int) {
        val fragment = receiver as MailDetailsFragment
        fragment.attachmentAdapter.removeGroupAtAdapterPosition(position)
        val upload = capture as ReceiptToUpload
        fragment.viewModel.run { attachmentsList.remove(upload); attachments.value = attachmentsList }
    }

    /**
     * Serves tag 14, and through its default branch every tag that invoke does not list, such as
     * 27.
     */
    fun onDialogConfirm(dialog: Dialog) {
        when (tag) {
            // The cancel-withdrawal confirmations: the withdrawal is cancelled and the summaries
            // reloaded in the view model's scope.
            14 -> {
                val viewModel = (receiver as ProfileFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.cancelWithdrawal(capture as String) }
            }

            else -> {
                // Reloads the statement for the captured transaction's reference id. It is
                // launched in the view model's scope, so the work ends when that view model is
                // cleared.
                val viewModel = (receiver as SDBankingTransactionFragment).viewModel
                viewModel.viewModelScope.launch { loadStatement(viewModel, (capture as BankingTransaction).refId) }
            }
        }
    }

    /**
     * Serves tags 9, 11, 12, 13 and 23, with 26 and other routed tags falling to the default
     * branch. Only tag 12 reads the clicked view, as the anchor for the hint.
     */
    fun onClick(view: View) {
        when (tag) {
            9 -> {
                // The copy icon of the reference row puts the order's reference number on the
                // clipboard.
                val binding = receiver as ViewDataBinding
                copyText(binding.root.context, binding.root.rootView, (capture as BankingOrderFragment<*>).referenceNo)
            }

            11 -> {
                // The user id or email and the password are read from the binding when the click
                // happens, not when this instance is built.
                val viewModel = (receiver as LoginFragment).viewModel as LoginViewModel
                val binding = capture as LoginBaseBinding
                viewModel.login(binding.etUserIDEmail.value, binding.etPassword.value, false)
            }

            12 -> {
                // Here the receiver is the bank info response and the capture is the fragment.
                // When no more bank accounts can be added, a hint is shown at the clicked view;
                // otherwise the card creation screen opens.
                if (!(receiver as BankingInfoResponse).isAbleToAddBank) {
                    app.ui.input.BankHintOverlay.show(capture as ManageBankAccountFragment, view)
                } else {
                    (capture as ManageBankAccountFragment).navigateTo(R.id.createCardFragment)
                }
            }

            13 -> {
                // Hands the section's first text view to the row's add-account handler.
                val row = receiver as ManageCardSectionRow
                row.onAddAccountClick.invoke((capture as ManageCardSectionBinding).firstTextView)
            }

            23 -> {
                // Builds a plain-text share of the register URL inside a chooser titled with the
                // referral code. It is started from the context of the captured binding's root.
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                val dialog = receiver as ReferAFriendQrDialog
                intent.putExtra(Intent.EXTRA_TEXT, dialog.referAFriendRewardsResponse.registerUrl)
                val context = (capture as ReferAFriendQrBinding).root.context
                context.startActivity(Intent.createChooser(intent, dialog.referAFriendRewardsResponse.referralCode))
            }

            else -> {
                val fragment = receiver as SignupFragment
                // The site key comes from the CDN config. When the config or its key is null, an
                // alert is shown and no captcha starts.
                val captchaKey = fragment.viewModel.configUseCase.repository.getCdnConfig()?.captchaSiteKey
                if (captchaKey == null) {
                    fragment.showAlertDialog("CaptchaKey not found")
                } else {
                    val activity = fragment.requireActivity()
                    val callback = SignupCallback(fragment, 4)
                    // The client is tied to the fragment's activity. Success is handled by a
                    // SignupCallback with tag 4, wrapped together with the client, while failure
                    // and open events only go to the logger listeners.
                    val client = HCaptcha.getClient(activity)
                    val config = HCaptchaConfig.builder()
                        .siteKey(captchaKey)
                        .size(HCaptchaSize.NORMAL)
                        .theme(HCaptchaTheme.DARK)
                        .build()
                    client.setup(config).verifyWithHCaptcha()
                    client.addOnSuccessListener(HCaptchaSuccessListener(callback, client))
                        .addOnFailureListener(HCaptchaFailureLogger())
                        .addOnOpenListener(HCaptchaOpenLogger())
                }
            }
        }
    }

    /**
     * Serves tag 24, and tag 25 through the default branch.
     */
    fun onOption(item: SettingRowItem) {
        when (tag) {
            24 -> {
                val fragment = receiver as RequireBiometricDurationSettingFragment
                // Stores the captured duration type on the view model before updateSelection, so
                // the refreshed selection reflects the new choice.
                fragment.viewModel.requireBiometricDuration = capture as RequireBiometricDurationType
                fragment.updateSelection()
            }

            else -> {
                // The member's profile picks one of three destinations. Missing full name or date
                // of birth leads to the journey screen with AddNewBankAccount and a null deposit
                // method. A verified card or a card count above zero leads to bank account
                // management. Any other member goes to card creation with isFromSetting set to
                // true. Example: name and date of birth present, bankcardVerified false and
                // bankcardCount 0 lead to card creation.
                val member = receiver as Member
                val bundle: Bundle
                val fragment: GeneralSettingFragment
                val destinationId: Int
                if (!member.isFullNameAndDOBAdded()) {
                    fragment = capture as GeneralSettingFragment
                    bundle = NorraNixFragmentArgs(hashMapOf("type" to NorraNixJourneyType.AddNewBankAccount, "depositMethod" to null))
                        .toBundle()
                    destinationId = R.id.norraNixFragment
                } else {
                    if (member.bankcardVerified || member.bankcardCount > 0) {
                        (capture as GeneralSettingFragment).navigateTo(R.id.manageBankAccountFragment)
                        // Returns early because this path navigates without a bundle and must skip
                        // the shared navigateTo below.
                        return
                    }
                    fragment = capture as GeneralSettingFragment
                    bundle = bundleOf("isFromSetting" to true)
                    destinationId = R.id.createCardFragment
                }
                fragment.navigateTo(destinationId, bundle)
            }
        }
    }

    /**
     * Reached from tag 10. The expanded state flips on every call rather than being set from the
     * argument. The history is then redrawn with the captured head-to-head data, which may be
     * null.
     */
    fun onToggle(value: Boolean) {
        val fragment = receiver as EuroDetailsFragment
        fragment.isExpanded = !fragment.isExpanded
        fragment.updateHistory(capture as H2H?)
    }

    /**
     * Each tag fixes which receiver and capture types are expected, and a mismatch fails with a
     * ClassCastException on the first cast. Tags that share a helper method reach that method's
     * default branch when the method has no case of its own: 25 goes to onOption's, 26 to
     * onClick's and 27 to onDialogConfirm's.
     */
    override fun invoke(p1: Any?): Any {
        return when (tag) {
            // Tag 8 validates a typed amount as the text changes.
            8 -> {
                val text = p1 as String
                // Commas are stripped before parsing, so "1,250.50" becomes 1250.5, while text
                // that does not parse gives null.
                val amount = text.replace(",", "").toDoubleOrNull()
                val selector = receiver as AmountInputItem
                // A typed amount that differs from the picked quick amount clears the pick.
                if (amount != selector.selectedAmount) {
                    selector.selectedAmount = null
                    // The current amount list is set again after the pick is cleared, and only
                    // when such a list exists.
                    selector.amountList?.let { selector.setAmountList(it) }
                }
                // The amount is cleared first and set again only when the text parses and lies
                // inside the range, so any rejected input leaves it null.
                selector.amount = null
                val context = selector.binding?.root?.context
                var errorText: String? = ""
                if (context != null) {
                    val value = text.replace(",", "").toDoubleOrNull()
                    if (value != null) {
                        val range = selector.amountRange
                        // Both bounds are inclusive. With a range of (10, 5000), typing 5 shows
                        // the out-of-range error and leaves the amount null, while 10 is accepted.
                        // A null range accepts any parsed value.
                        if (range != null && (value < (range.first as Number).toDouble() || value > (range.second as Number).toDouble())) {
                            errorText = context.getString(R.string.banking_amount_out_of_range)
                        } else {
                            selector.amount = value
                        }
                    } else {
                        // Unparsable text and a missing context both clear the error instead of
                        // showing one.
                        errorText = null
                    }
                } else {
                    errorText = null
                }
                (capture as BankingAmountBinding).etAmount.setErrorText(errorText, false)
                // Fires on every change, after the amount and the error are settled, so listeners
                // read the final amount.
                selector.onAmountChanged.invoke()
                Unit
            }

            9 -> onClick(p1 as View)

            10 -> onToggle(p1 as Boolean)

            11 -> onClick(p1 as View)

            12 -> onClick(p1 as View)

            13 -> onClick(p1 as View)

            14 -> onDialogConfirm(p1 as Dialog)

            // Tag 15 asks before deleting a mail item. Delete gets a ConfirmCallback built from
            // the section, the item, tag 3 and the fragment, and cancel gets an InboxCallback with
            // tag 1.
            15 -> {
                val mailItem = p1 as MailMessageItem
                val fragment = receiver as InboxFragment
                val section = capture as com.xwray.groupie.Section
                val message = fragment.getString(R.string.alert_confirm_delete_msg)
                val title = fragment.getString(R.string.alert_confirm_delete_title)
                val deleteAction = fragment.getString(R.string.alert_delete_action)
                val cancelAction = fragment.getString(R.string.alert_cancel_action)
                fragment.showAlertDialog(message, title, deleteAction, ConfirmCallback(section, mailItem, 3, fragment),
                    cancelAction, InboxCallback(fragment, 1))
                Unit
            }

            // Going through Number accepts any numeric boxed type for the position.
            16 -> onPosition((p1 as Number).toInt())

            17 -> {
                val item = p1 as SelectableItem
                // Selections that are not mail categories are passed over without any change.
                val categoryItem = item as? MailCategoryItem
                if (categoryItem != null) {
                    val binding = receiver as ComposeMailBinding
                    val fragment = capture as ComposeMailFragment
                    // The root is marked selected only while the category field still equals the
                    // empty literal at this point. The fragment is then told about the chosen
                    // category.
                    if (binding.etCategory.value == "") {
                        binding.root.isSelected = true
                    }
                    fragment.onCategorySelected(categoryItem.mailCategoryType)
                }
                Unit
            }

            18 -> {
                val type = p1 as ProductType
                val fragment = receiver as FavoriteGameListFragment
                // The type is compared with the live value, so a null live value leaves every chip
                // unselected.
                val isSelected = fragment.viewModel.productTypeLive.value == type
                // Unlike the other branches, this one returns a value: the filter chip for the
                // product type. Only the selected type carries a count, taken from the captured
                // list, and that count is null when the list is null.
                FilterData(
                    type,
                    fragment.getString(type.productName),
                    null,
                    null,
                    isSelected,
                    if (isSelected) (capture as List<*>?)?.size else null,
                    null
                )
            }

            // The argument is not read, and the captured game list type is opened whatever it is.
            19 -> (receiver as LobbyBaseFragment<*>).openGameList(capture as GameListType)

            20 -> {
                // The list scrolls to the tab's index in the captured items, then the captured
                // callback receives the tab. When the recycler view is null, only the callback
                // runs.
                val tab = p1 as SportLobbyTab
                (receiver as FilterView).recyclerview?.smoothScrollToPosition((capture as FetchDialogTask).items.indexOf(tab))
                (capture as FetchDialogTask).callback.invoke(tab)
                Unit
            }

            23 -> onClick(p1 as View)

            24 -> onOption(p1 as SettingRowItem)

            25 -> onOption(p1 as SettingRowItem)

            26 -> onClick(p1 as View)

            else -> onDialogConfirm(p1 as Dialog)
        }
    }
}
