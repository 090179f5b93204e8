/*
 * Sets the view model's state to what toggleNotification returns for the deposit or withdrawal
 * page type.
 */
package app.banking

import com.v9.app.domain.type.PageType

internal suspend fun BankingViewModel.loadPage(deposit: Boolean) {
    mutableState.value = systemAnnouncementUseCase.toggleNotification(
        (if (deposit) PageType.BankingOrDeposit else PageType.BankingOrWithdrawal).type
    )
}
