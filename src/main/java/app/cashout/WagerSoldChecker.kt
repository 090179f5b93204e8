/*
 * Checks one wager against a freshly fetched IM bet list, requested with the member name, SSO
 * token and locale tag, without caching the list.
 */
package app.cashout

import app.continuation.GetIMCashOutStatementUseCase
import com.n8.sbk.model.sbkmodel.im.Wager
import com.v9.app.data.services.model.response.ProductTransactionSummaryResponse
import app.language.LocaleDetector
import app.member.GetMemberUseCase
import app.member.GetSsoTokenUseCase

class WagerSoldChecker(private val getIMCashOutStatementUseCase: GetIMCashOutStatementUseCase,
                      private val getSSOTokenUseCase: GetSsoTokenUseCase,
                      private val getMemberUseCase: GetMemberUseCase,
                      private val getLanguageUseCase: LocaleDetector) {

    // Returns false when the lookup fails or the wager is listed with any trade status other than sold.
    suspend fun isWagerNotSold(wagerId: String): Boolean {
        val member = getMemberUseCase.getMemberState().value
        val code = member?.memberName ?: ""
        val ssoToken = getSSOTokenUseCase.getSsoToken()
        val locale = getLanguageUseCase.detectLanguage()
        val res = getIMCashOutStatementUseCase.fetchBetList(code, ssoToken, locale.localeTag)
        // After a successful load, a null list, a wager missing from the list, or a wager whose
        // code equals SOLD all return true.
        if (res.status == 1) {
            val wagers = res.data as List<Wager>?
            if (wagers == null) {
                return true
            } else {
                val wager = wagers.firstOrNull { it.wagerId == wagerId }
                if (wager != null && wager.betTradeStatus != ProductTransactionSummaryResponse.SportTransaction.CashOutStatus.SOLD.code) {
                    return false
                }
            }
            return true
        }
        return false
    }

}
