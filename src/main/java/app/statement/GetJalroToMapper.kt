/*
 * Turns one statement response into a transaction summary and stores it for a fixed account
 * through the owner's repository. Each call to invoke copies the captured owner, account number
 * and transaction type into a new instance that holds the response, then runs invokeSuspend on
 * that copy at once. Entries are kept only when their status matches a non-success status type. A
 * null response still stores a null summary.
 */
package app.statement

import app.banking2.StatementViewModel
import com.v9.app.data.services.model.response.BankingTransaction
import com.v9.app.data.services.model.response.BankingTransactionSummaryResponse
import com.v9.app.data.services.model.response.statement.GetStatementResponse
import com.v9.app.domain.type.BankingTransactionType
import com.v9.app.domain.type.TransactionStatusType
import kotlin.coroutines.Continuation

@Suppress("unused")
class GetJalroToMapper(
    val owner: StatementFetcher,
    val accountNo: String,
    val exceptionType: BankingTransactionType,
    continuation: Continuation<Any?>
) : Function2<GetStatementResponse?, Continuation<Unit>, Any?> {
    /**
     * The receiver's own response is never read here; only the fresh copy from create holds p1, so
     * repeated calls do not share state.
     */
    override fun invoke(p1: GetStatementResponse?, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as GetJalroToMapper).invokeSuspend(Unit)

    /**
     * Assigned by create before invokeSuspend runs; null both before that and when the caller
     * passes no response.
     */
    var response: GetStatementResponse? = null
    /**
     * The result argument is ignored. The repository must be a StatementViewModel at runtime or
     * the cast below throws.
     */
    fun invokeSuspend(result: Any?): Any? {
        response?.run {
            // An entry survives only if its status is in the ids of some type other than Success,
            // and the first such type in declaration order becomes its status. For example, an
            // entry whose status is only among Success's ids, or among none, is dropped by
            // mapNotNull. A missing transactionDetail becomes an empty string.
            BankingTransactionSummaryResponse(
                currencyCode,
                successAmount, // Successful transaction amount
                transactionList.mapNotNull { item ->
                    TransactionStatusType.values()
                        .filter { it != TransactionStatusType.Success }
                        .firstOrNull { statusType ->
                            statusType.ids.contains(item.status)
                        }?.let {
                            // Map the statement entry to a banking transaction.
                            BankingTransaction(
                                item.referenceNo,
                                item.transactionDateTime,
                                it,
                                false,
                                false,
                                exceptionType,
                                item.transactionDetail ?: "",
                                "",
                                item.amount,
                            )
                        }
                }
            )
        }.let { summary ->
            (owner.statementRepository as StatementViewModel).putBankingSummary(
                accountNo, summary
            )
        }
        return Unit
    }

    /**
     * Both casts are unchecked, and a value that is not a GetStatementResponse or null throws
     * ClassCastException when it is assigned.
     */
    @Suppress("UNCHECKED_CAST")
    fun create(value: Any?, completion: Continuation<*>): GetJalroToMapper =
        GetJalroToMapper(owner, accountNo, exceptionType, completion as Continuation<Any?>)
            .also {
                it.response = value as GetStatementResponse?
            }
}
