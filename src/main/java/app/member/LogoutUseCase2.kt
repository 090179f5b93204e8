/*
 * Ends the member session by clearing the SSO token, currency, member, biometric flag and cached
 * banking, promotion, message and statement data, and by reloading the product catalog. Each step
 * runs in turn inside one suspend call. Forget-password and get-member failures reuse it, so
 * anything added here applies to those paths as well.
 */
package app.member

import app.popup.PreferencesStore
import app.banking2.BankingListViewModel
import app.banking2.MailViewModel
import app.util.ProductCategory
import app.util.BetPreferences
import org.koin.core.context.GlobalContext
import data.prefs.AppLockPreferences
import contracts.ApiHeaders
import app.repository.AuthRepository
import repository.ProductRepository
import contracts.StatementRepository
import helper.BetOptionHelper

class LogoutUseCase2(
    private val sessionUtils: PreferencesStore,
    private val authRepository: AuthRepository,
    private val authenticationUseCase: AppLockPreferences,
    private val bankingRepository: BankingListViewModel,
    private val productRepository: ProductRepository,
    private val promotionRepository: ApiHeaders,
    private val messageRepository: MailViewModel,
    private val statementRepository: StatementRepository,
) {

    suspend fun logout() {
        // The token is reset before the member is cleared, so later requests in this sequence use
        // no old token.
        sessionUtils.resetSsoToken()
        sessionUtils.resetCurrencyCode()
        // Setting null pushes a logged-out state to every observer of the member LiveData.
        authRepository.setMember(null)
        // Only the biometric switch is turned off here; the stored account and password stay,
        // unlike after a password reset.
        authenticationUseCase.setEnableBiometric(false)
        bankingRepository.setAccountList(null)
        // The catalog is reloaded rather than cleared, so product data for the logged-out state is
        // fetched again.
        productRepository.reloadCatalog()
        // Any stored auth failure is dropped so the next screen does not show an error from the
        // ended session.
        authRepository.setFailure(null)
        promotionRepository.setPromotions(null)
        messageRepository.clearAll()
        statementRepository.clearAllCache()

        // Remove the IM product entry if one is registered
        val betPreferences = GlobalContext.get().get<BetPreferences>()
        if (betPreferences.hasKey(BetOptionHelper.getKey(ProductCategory.IM))) {
            betPreferences.removeKey(BetOptionHelper.getKey(ProductCategory.IM))
        }

    }

}
