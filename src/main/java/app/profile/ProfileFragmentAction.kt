/*
 * Turns an integer action id into a profile screen behavior that runs when the object is invoked
 * as a function. For ids 9 and 10, invoke builds a list item; for every other id, it runs
 * runAction and returns Unit. Id 1 asks for confirmation and, on yes, creates action 0 to log out,
 * and id 9 builds an item that wraps action 8.
 */
package app.profile

import statement.BankingTransactionFragmentArgs
import statement.UnSettledProductTransactionFragmentArgs
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.TransactionStatusType
import com.v9.app.ui.memberprofile.ProfileFragment
import com.selvenia.v9.R
import app.util.showAlertDialog
import android.os.Bundle
import app.profile2.ReferAFriendItem
import app.profile2.ReferAFriendPreLoginItem

/**
 * Runs the profile screen action selected by [actionId]; ids 9 and 10 build list items instead.
 */
class ProfileFragmentAction(val fragment: ProfileFragment, val actionId: Int) : () -> Any? {

    /**
     * Called only from invoke for ids other than 9 and 10, so its else branch gets every unlisted
     * id, including negative ones.
     */
    private fun runAction() {
        when (actionId) {
                0 -> fragment.viewModel.logout()
                1 -> {
                    val viewModel = fragment.viewModel
                    // Skips the dialog while a logout is still loading, so repeated taps neither
                    // stack confirmations nor start a second logout.
                    if (viewModel.logoutResult.value !is ApiResult.Loading<*>) {
                        val message = fragment.getString(R.string.alert_logout_msg)
                        val title = fragment.getString(R.string.label_logout)
                        // The yes button builds a new action 0 and invokes it, which reaches
                        // runAction and calls logout; the no button has no callback.
                        fragment.showAlertDialog(message, title,
                            fragment.getString(R.string.alert_btn_no), null,
                            fragment.getString(R.string.alert_btn_yes),
                            { ProfileFragmentAction(fragment, 0).invoke() })
                    }
                }
                // Sets the navToInbox flag to true in the bundle passed to the messages screen.
                2 -> fragment.navigateTo(
                    R.id.messagesMainFragment,
                    Bundle().apply { putBoolean("navToInbox", true) }
                )
                3 -> fragment.hideKeyboard()
                4 -> fragment.navigateTo(R.id.promotionFragment)
                // Opens the unsettled transactions screen with isCashOut set to true.
                5 -> fragment.navigateTo(
                    R.id.sdUnSettledProductTransactionFragment,
                    UnSettledProductTransactionFragmentArgs(hashMapOf<String, Any>("isCashOut" to true)).toBundle()
                )
                6 -> fragment.navigateTo(
                    R.id.unSettledStatementsSummaryFragment
                )
                7 -> fragment.navigateTo(R.id.statementsSummaryFragment)
                8 -> fragment.navigateTo(R.id.referAFriendFragment)
                11 -> fragment.navigateTo(R.id.vipFragment)
                12 -> fragment.navigateTo(R.id.generalSettingFragment)
                else -> fragment.navigateTo(
                    R.id.sdBankingTransactionFragment,
                    BankingTransactionFragmentArgs(
                        hashMapOf<String, Any>("bankingTransactionType" to BankingTransactionType.Promotion, "statusType" to TransactionStatusType.None)
                    ).toBundle()
                )
            }
    }

    override fun invoke(): Any? {
        return when (actionId) {
                // The item's click action is id 8, which opens the refer-a-friend screen.
                9 -> ReferAFriendItem(false, ProfileFragmentAction(fragment, 8), 3)
                // If the banner url is null, let is skipped and invoke returns null, so callers
                // must handle a missing item.
                10 -> fragment.viewModel.getReferAFriendBannerUrlUseCase.getReferAFriendBannerUrl()?.let { url ->
                    ReferAFriendPreLoginItem(url, ProfileFragmentHandler(fragment, 6))
                }
                else -> {
                    // Navigation ids return Unit, not null.
                    runAction()
                    Unit
                }
            }
    }
}
