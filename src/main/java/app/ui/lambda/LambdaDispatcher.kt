package app.ui.lambda

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import banking.BankingAmountSelector
import callbacks.ConfirmCallback
import app.card.CreateCardFragmentArgs
import app.account.cards.ManageCardSectionRow
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTheme
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel
import com.v9.app.common.view.FilterView
import com.v9.app.common.view.V9GroupTabView
import com.v9.app.data.services.model.response.BankingTransaction
import com.v9.app.data.services.model.response.activesession.ActiveSessionListResponse
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.v9.app.data.services.model.response.euro.matchdetails.H2H
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse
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
import com.v9.app.ui.promotion.PromotionDetailFragment
import com.v9.app.ui.requirebiometricduration.RequireBiometricDurationSettingFragment
import com.v9.app.ui.setting.GeneralSettingFragment
import com.v9.app.ui.signup.SignupFragment
import com.v9.app.ui.statement.SDBankingTransactionFragment
import com.selvenia.v9.R
import app.mail2.MailCategoryItem
import app.databinding2.InputRecyclerBaseBinding as BankingAmountBinding
import app.databinding2.ComposeTicketBinding as ComposeMailBinding
import app.databinding2.LoginBinding
import app.databinding2.SectionTitleBinding as ManageCardSectionBinding
import databinding.PromotionClaimBinding
import app.databinding2.DialogReferAFriendQrBinding as ReferAFriendQrBinding
import detail.DetailDialog
import event.EventDetailView
import files.UriFileInfo
import helper.ViewMessageHelper
import inbox.MailItem
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.android.HandlerContext
import lobby.GameLobbyFragment
import mail.InboxCallback
import app.mail.InboxFragment
import navanim.NavOptionLambdas
import app.popup.FloatingPipController
import app.popup.SportLobbyPipManager
import app.norranix.NorraNixFragmentArgs
import app.promotion.detail.PromotionClaimDialog
import app.referafriend.ReferAFriendQrDialog
import app.util.Resource
import resource.StatusEnum
import sbk.SbkResultHandler
import app.ui.selection.SelectableItem
import session.ActiveSessionAdapter
import settings.SettingItem
import signup.SignupCallback
import app.home.item.SportLobbyState
import velderio.VeldeRioViewModel
import app.ui.support.HCaptchaFailureLogger
import app.ui.support.HCaptchaOpenLogger
import app.ui.support.HCaptchaSuccessListener
import tab.TabItem
import toast.ToastController
import toast.ToastView
import util.ViewUtils
import app.util.showAlertDialog

/**
 * Single-argument callback whose behaviour is picked by [tag].
 * [receiver] and [capture] hold the objects the chosen callback works on.
 */
class LambdaDispatcher(val receiver: Any?, val tag: Int, val capture: Any?) : Lambda<Any>(1), (Any?) -> Any {

    fun onPosition(position: Int) {
        when (tag) {
            2 -> {
                val toastView = receiver as ToastView
                // The toast is dismissed only when the click handler returns true. The dismissed
                // flag makes a repeated click a no-op.
                if (ViewUtils.isTrue(toastView.onToastClick?.invoke(position))) {
                    val controller = capture as ToastController
                    if (controller.dismissible && !controller.dismissed) {
                        controller.toast.dismiss()
                        controller.dismissed = true
                    }
                }
            }

            else -> {
                val fragment = receiver as MailDetailsFragment
                // The row is removed from the adapter before the view model drops the receipt, so
                // the list updates even before the model changes.
                fragment.groupAdapter.removeGroupAtAdapterPosition(position)
                val context = fragment.requireContext()
                val upload = capture as ReceiptToUpload
                // Size of the removed receipt in megabytes; the value is not used further.
                val sizeInMb = UriFileInfo(context, upload.uri).size().toDouble() / 1024 / 1024
                fragment.viewModel.removeReceipt(upload)
            }
        }
    }

    fun onDialogConfirm(dialog: Dialog) {
        when (tag) {
            5 -> {
                // This opens the system screen for the draw-over-apps permission, scoped to this
                // app's package. The result comes back through the host's launcher.
                val intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + (receiver as FragmentActivity).packageName)
                )
                (capture as FloatingPipController).host.overlayPermissionLauncher.launch(intent)
            }

            7 -> (receiver as ActiveSessionAdapter).onSessionSelected?.invoke(capture as ActiveSessionListResponse)

            14 -> ProfileFragment.viewModelOf(receiver as ProfileFragment)
                .loadStatementSummaries(capture as String)

            22 -> {
                val fragment = receiver as PromotionDetailFragment
                // The participate dialog is closed before joining, and the promotion is reloaded
                // after the request is issued.
                fragment.participateDialog?.dismiss()
                fragment.viewModel.participate(capture as ParticipateGame)
                fragment.refreshPromotion()
            }

            else -> {
                val fragment = receiver as SDBankingTransactionFragment
                fragment.viewModel.loadStatementSummaries((capture as BankingTransaction).refId)
            }
        }
    }

    fun onClick(view: View) {
        when (tag) {
            4 -> {
                (receiver as (SportLiveMatchResponse) -> Any?).invoke(capture as SportLiveMatchResponse)
                SportLobbyPipManager.floatingPlayer.close()
                SportLobbyPipManager.setShowing(false)
            }

            9 -> {
                val binding = receiver as ViewDataBinding
                ViewMessageHelper.show(binding.root.context, binding.root.rootView, (capture as DetailDialog).messageText())
            }

            11 -> {
                val viewModel = LoginFragment.viewModelOf(receiver as LoginFragment)
                val binding = capture as LoginBinding
                viewModel.login(binding.inputUsername.value, binding.inputPassword.value, false)
            }

            12 -> {
                // Members who cannot add a bank take the other path with the clicked view, and
                // only members who can add one are sent to card creation.
                if (!(receiver as BankingInfoResponse).isAbleToAddBank) {
                    com.bumptech.glide.c_2.B0(capture as ManageBankAccountFragment, view)
                } else {
                    (capture as ManageBankAccountFragment).navigateTo(R.id.createCardFragment)
                }
            }

            13 -> {
                val row = receiver as ManageCardSectionRow
                row.onAddNewAccountClick.invoke((capture as ManageCardSectionBinding).tvAddNewAccount)
            }

            21 -> {
                val dialog = receiver as PromotionClaimDialog
                dialog.onBtnSubmit.invoke((capture as PromotionClaimBinding).editText.text.toString())
                // The submitted text is passed on before the dialog closes, because the binding's
                // text is read first.
                dialog.dismiss()
            }

            23 -> {
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.type = "text/plain"
                val dialog = receiver as ReferAFriendQrDialog
                // The register URL is the shared text, and the referral code is the title of the
                // chooser.
                intent.putExtra("android.intent.extra.TEXT", dialog.referAFriendRewardsResponse.registerUrl)
                val context = (capture as ReferAFriendQrBinding).root.context
                context.startActivity(Intent.createChooser(intent, dialog.referAFriendRewardsResponse.referralCode))
            }

            else -> {
                val fragment = receiver as SignupFragment
                val captchaKey = fragment.viewModel.configUseCase.repository.getCdnConfig()?.captchaSiteKey
                // Without a site key from the CDN config, the captcha is not started and a message
                // is shown instead.
                if (captchaKey == null) {
                    fragment.showAlertDialog("CaptchaKey not found")
                } else {
                    val activity = fragment.requireActivity()
                    val callback = SignupCallback(fragment, 4)
                    val client = HCaptcha.getClient(activity)
                    val config = HCaptchaConfig.builder()
                        .siteKey(captchaKey)
                        .size(HCaptchaSize.NORMAL)
                        .theme(HCaptchaTheme.DARK)
                        .build()
                    // Verification is started before the listeners are attached, and the listeners
                    // are registered on the same client.
                    client.setup(config).verifyWithHCaptcha()
                    client.addOnSuccessListener(HCaptchaSuccessListener(callback, client))
                        .addOnFailureListener(HCaptchaFailureLogger())
                        .addOnOpenListener(HCaptchaOpenLogger())
                }
            }
        }
    }

    fun onOption(item: SettingItem) {
        when (tag) {
            24 -> {
                val fragment = receiver as RequireBiometricDurationSettingFragment
                fragment.viewModel.requireBiometricDuration = capture as RequireBiometricDurationType
                fragment.updateSelection()
            }

            else -> {
                val member = receiver as Member
                val bundle: Bundle
                val fragment: GeneralSettingFragment
                val destinationId: Int
                // Order matters here. A missing full name or date of birth always leads to
                // pre-banking first. A member with a verified card or at least one card goes to
                // account management. Everyone else opens card creation marked as coming from
                // settings.
                if (!member.isFullNameAndDOBAdded()) {
                    fragment = capture as GeneralSettingFragment
                    bundle = NorraNixFragmentArgs.Builder(NorraNixJourneyType.AddNewBankAccount, null)
                        .build()
                        .toBundle()
                    destinationId = R.id.norraNixFragment
                } else {
                    // Either condition is enough; a verified flag with a count of zero still
                    // counts as having a card.
                    if (member.bankcardVerified || member.bankcardCount > 0) {
                        (capture as GeneralSettingFragment).navigateTo(R.id.manageBankAccountFragment)
                        return
                    }
                    fragment = capture as GeneralSettingFragment
                    bundle = CreateCardFragmentArgs.Builder()
                        .setIsFromSetting(true)
                        .build()
                        .toBundle()
                    destinationId = R.id.createCardFragment
                }
                fragment.navigateTo(destinationId, bundle)
            }
        }
    }

    fun onToggle(value: Boolean) {
        when (tag) {
            // true runs the receiver function and false runs the capture function. Both are
            // expected to be zero-argument functions.
            3 -> ((if (value) receiver else capture) as Function0<*>).invoke()

            else -> {
                val fragment = receiver as EuroDetailsFragment
                // Each call flips the head-to-head panel and rebinds it with the captured data.
                fragment.isH2HExpanded = !fragment.isH2HExpanded
                fragment.bindH2H(capture as H2H)
            }
        }
    }

    /**
     * Each tag fixes which receiver and capture types are expected, and a mismatch fails with a
     * ClassCastException on the first cast. Tags that share a helper method reach that method's
     * default branch when the method has no case of its own: 10 goes to onToggle's, 16 to
     * onPosition's, 25 to onOption's, 26 to onClick's and 27 to onDialogConfirm's. Any tag above
     * 27, or below 0, removes the captured Runnable from the handler's queue.
     */
    override fun invoke(p1: Any?): Any {
        return when (tag) {
            0 -> {
                val builder = p1 as NavOptionsBuilder
                builder.anim(NavOptionLambdas.defaultAnim)
                val destination = receiver as NavDestination
                // A pop is considered only when the target is a NavGraph. For a plain destination
                // the options keep just the animation.
                var popToStart = false
                // Pop to the start destination unless the current destination's parent
                // already lies in the target destination's hierarchy.
                if (destination is NavGraph) {
                    val controller = capture as NavController
                    // With no current destination, its parent is null, which no hierarchy entry
                    // equals, so the back stack is popped to the start.
                    popToStart = destination.hierarchy.none { it == controller.currentDestination?.parent }
                }
                if (popToStart) {
                    builder.popUpTo(
                        (capture as NavController).graph.findStartDestination().id,
                        NavOptionLambdas.popUpToOptions
                    )
                }
                Unit
            }

            1 -> {
                val resource = p1 as Resource<*>
                val handler = receiver as SbkResultHandler
                val state = (handler.viewModel as VeldeRioViewModel).selectedEventState
                when (resource.status) {
                    // On success, event info is shown only when data is present. Every other
                    // status goes to the shared handler with the selected event state.
                    StatusEnum.SUCCESS -> resource.data?.let {
                        (capture as EventDetailView).showEventInfo(it as GetSelectedEventInfoModel)
                    }

                    else -> SbkResultHandler.handleStatus(handler, resource.status, state, resource)
                }
                Unit
            }

            2 -> onPosition((p1 as Number).toInt())

            3 -> onToggle(p1 as Boolean)

            4 -> onClick(p1 as View)

            5 -> onDialogConfirm(p1 as Dialog)

            6 -> {
                val tabView = receiver as V9GroupTabView
                // Tapping the tab that is already selected does nothing. The index is looked up
                // each time, and a tab missing from the list gives -1.
                if (p1 != tabView.selectedTab) {
                    val filterView = capture as FilterView
                    filterView.recyclerview?.smoothScrollToPosition(tabView.tabs.indexOf(p1))
                    tabView.onTabSelected?.invoke(p1)
                    filterView.recyclerview?.adapter?.notifyItemChanged(tabView.tabs.indexOf(p1))
                }
                Unit
            }

            7 -> onDialogConfirm(p1 as Dialog)

            8 -> {
                // The text is parsed twice with commas stripped, so "1,250.50" becomes 1250.5.
                // Text that does not parse, including an empty field, gives null.
                val text = p1 as String
                val amount = text.replace(",", "").toDoubleOrNull()
                val selector = receiver as BankingAmountSelector
                // A typed amount that differs from the picked quick amount clears the pick.
                if (amount != selector.selectedAmount) {
                    selector.selectedAmount = null
                    selector.quickAmounts?.let { selector.submitQuickAmounts(it) }
                }
                // The input amount is reset first, so it holds a value only when the text parsed
                // and lay inside the range. Stale input never survives an edit.
                selector.inputAmount = null
                val context = selector.binding?.root?.context
                var errorText: String? = ""
                if (context != null) {
                    val value = text.replace(",", "").toDoubleOrNull()
                    if (value != null) {
                        val range = selector.amountRange
                        // Both bounds are inclusive. With a range of (10, 500), 10 and 500 are
                        // accepted and 9.99 is rejected. With no range set, any parsed value is
                        // accepted.
                        if (range != null && (value < range.first || value > range.second)) {
                            errorText = context.getString(R.string.banking_amount_out_of_range)
                        } else {
                            selector.inputAmount = value
                        }
                    } else {
                        // Unparsable text, or a missing context, gives a null error, which clears
                        // the field error instead of showing one. Valid input gives an empty
                        // string.
                        errorText = null
                    }
                } else {
                    errorText = null
                }
                (capture as BankingAmountBinding).etAmount.setErrorText(errorText, false)
                // The listener fires on every edit, whether the input amount ended up null or set.
                selector.onAmountChanged.invoke()
                Unit
            }

            9 -> onClick(p1 as View)

            10 -> onToggle(p1 as Boolean)

            11 -> onClick(p1 as View)

            12 -> onClick(p1 as View)

            13 -> onClick(p1 as View)

            14 -> onDialogConfirm(p1 as Dialog)

            15 -> {
                val mailItem = p1 as MailItem
                val fragment = receiver as InboxFragment
                // Deleting is confirmed first. The confirm callback gets the section and the item,
                // and the cancel callback gets the fragment.
                val section = capture as qo.l_2
                val message = fragment.getString(R.string.alert_confirm_delete_msg)
                val title = fragment.getString(R.string.alert_confirm_delete_title)
                val deleteAction = fragment.getString(R.string.alert_delete_action)
                val cancelAction = fragment.getString(R.string.alert_cancel_action)
                fragment.showAlertDialog(message, title, deleteAction, ConfirmCallback(section, mailItem, 3, fragment),
                    cancelAction, InboxCallback(fragment, 1))
                Unit
            }

            16 -> onPosition((p1 as Number).toInt())

            17 -> {
                val item = p1 as SelectableItem
                // Items that are not mail categories are ignored.
                val categoryItem = item as? MailCategoryItem
                if (categoryItem != null) {
                    val binding = receiver as ComposeMailBinding
                    val fragment = capture as ComposeMailFragment
                    // An empty category marks the root as selected before the category is chosen.
                    if (binding.etCategory.value == "") {
                        binding.root.isSelected = true
                    }
                    fragment.selectCategory(categoryItem.mailCategoryType)
                }
                Unit
            }

            18 -> {
                val type = p1 as ProductType
                val fragment = receiver as FavoriteGameListFragment
                val isSelected = fragment.viewModel.selectedProductType.value == type
                // Unlike the other branches, this one returns a value: a tab item for the product
                // type. Only the selected type carries a count, taken from the captured list, and
                // that count is null when the list is null.
                TabItem(
                    isSelected,
                    type.productName,
                    null,
                    null,
                    if (isSelected) (capture as List<*>?)?.size else null
                )
            }

            19 -> (receiver as GameLobbyFragment).showGameList(capture as GameListType)

            20 -> {
                val tab = p1 as SportLobbyTab
                (receiver as FilterView).recyclerview?.smoothScrollToPosition((capture as SportLobbyState).tabs.indexOf(tab))
                (capture as SportLobbyState).onTabSelected.invoke(tab)
                Unit
            }

            21 -> onClick(p1 as View)

            22 -> onDialogConfirm(p1 as Dialog)

            23 -> onClick(p1 as View)

            24 -> onOption(p1 as SettingItem)

            25 -> onOption(p1 as SettingItem)

            26 -> onClick(p1 as View)

            27 -> onDialogConfirm(p1 as Dialog)

            else -> (receiver as HandlerContext).handler.removeCallbacks(capture as Runnable)
        }
    }
}
