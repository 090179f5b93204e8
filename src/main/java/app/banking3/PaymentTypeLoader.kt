/*
 * Loads the announcement state for the deposit or withdrawal banking page, chosen by isDeposit,
 * into the view model's announcementState.
 */
package app.banking3

import com.v9.app.domain.type.PageType
import kotlinx.coroutines.CoroutineScope

class PaymentTypeLoader(
    private val viewModel: BankingViewModel,
    private val isDeposit: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = if (isDeposit) PageType.BankingOrDeposit else PageType.BankingOrWithdrawal
        viewModel.announcementState.value = viewModel.getSystemAnnouncementUseCase.toggleNotification(type.type)

    }
}
