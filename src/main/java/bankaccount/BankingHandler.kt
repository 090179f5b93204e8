/*
 * Turns values delivered to ManageBankAccountFragment into screen updates, with kind choosing the
 * path. Kind 1 rebuilds the account sections from a BankingInfoResponse. The other kinds forward
 * an ApiResult to handleApiResult, and those other than 0 also start a banking reload once the
 * result is not Loading. A Failure there sets hasLoaded, which the next kind-1 response clears
 * while redrawing the whole adapter.
 */
package bankaccount

import app.account.cards.ManageCardSectionRow
import app.account.items.BankAccountItem
import app.model.FieldValidatorAdapter
import app.ui.lambda.LambdaDispatcher
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.v9.app.ui.managebank.ManageBankAccountFragment
import com.selvenia.v9.R
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements (Any?) -> Any, so one instance serves as a
 * one-argument callback; kind is fixed at construction and never changes.
 */
internal class BankingHandler(
    private val b: ManageBankAccountFragment,
    private val kind: Int,
) : Lambda<Any>(1),
    (Any?) -> Any {

    fun handleResult(result: ApiResult<*>) {
        when (kind) {
            0 -> b.handleApiResult(result)
            else -> {
                b.handleApiResult(result)
                // Loading results only reach handleApiResult. Any other result starts a refresh
                // with zero delay, and a Failure also sets hasLoaded so the next kind-1 response
                // calls notifyDataSetChanged once.
                if (result !is ApiResult.Loading) {
                    b.viewModel.responseToLiveData(0L)
                    if (result is ApiResult.Failure) {
                        b.hasLoaded = true
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // Kind 1 accepts null and then changes nothing, while the casts in the other kinds throw
        // on null or on a value that is not an ApiResult.
        when (kind) {
            0 -> {
                handleResult(p1 as ApiResult<*>)
            }
            1 -> {
                val response: BankingInfoResponse? = p1 as BankingInfoResponse?
                if (response != null) {
                    b.apply {
                        val activeBankAccounts = response.activeBankAccountList
                        val inactiveBankAccounts = response.inactiveBankAccountList
                        // Active accounts get the selection and activation actions; the inactive
                        // accounts built below get NoOpBankAccountAction and
                        // DefaultBankAccountAction instead.
                        accountsSection.update(activeBankAccounts.map {
                            val onEditAction = FieldValidatorAdapter(14, b)
                            val onDeleteAction = FieldValidatorAdapter(15, b)
                            BankAccountItem(
                                isActive = true,
                                bankAccount = it,
                                onMaskClicked = onEditAction,
                                getMaskState = onDeleteAction,
                                onSelectedAction = BankAccountSelectedAction(b),
                                onToggleAction = ActivateBankAccountAction(b),
                            )
                        })

                        val isAbleToAdd = response.isAbleToAddBank
                        headerSection.update(
                            listOf(
                                ManageCardSectionRow(
                                    !isAbleToAdd,
                                    getString(R.string.banking_saved_card_active),
                                    LambdaDispatcher(response, 12, b),
                                ),
                            ),
                        )
                        // With no inactive accounts the header is removed; otherwise it is set
                        // only while transactionsSection reports zero items, so a refresh that
                        // finds it populated leaves it as is.
                        if (inactiveBankAccounts.isEmpty()) {
                            transactionsSection.removeHeader()
                        } else if (transactionsSection.getItemCount() == 0) {
                            transactionsSection.setHeader(
                                ManageCardSectionRow(
                                    false,
                                    getString(R.string.banking_saved_card_inactive),
                                    null,
                                ),
                            )
                        }
                        footerSection.update(inactiveBankAccounts.map {
                            val onEditAction = FieldValidatorAdapter(16, b)
                            val onDeleteAction = FieldValidatorAdapter(17, b)
                            BankAccountItem(
                                isActive = false,
                                bankAccount = it,
                                onMaskClicked = onEditAction,
                                getMaskState = onDeleteAction,
                                onSelectedAction = NoOpBankAccountAction.INSTANCE,
                                onToggleAction = DefaultBankAccountAction(b),
                            )
                        })
                        if (hasLoaded) {
                            hasLoaded = false
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
                handleResult(p1 as ApiResult<*>)
            }
        }
        return Unit
    }
}
