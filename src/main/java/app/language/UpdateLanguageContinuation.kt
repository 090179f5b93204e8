/*
 * Sends a language change to the member service. It builds an UpdateLanguageRequest from the
 * language's locale tag and an SSO token read when the coroutine runs, not when it was launched.
 * It then calls updateLanguage on the auth repository cast to MemberSessionViewModel and discards
 * the result.
 */
package app.language

import com.v9.app.data.services.model.request.member.UpdateLanguageRequest
import app.banking2.MemberSessionViewModel
import kotlinx.coroutines.CoroutineScope
import language2.LanguageType

class UpdateLanguageContinuation(
   private val useCase: ChangeLanguageUseCase,
   private val language: LanguageType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authRepository = useCase.authRepository
        val request = UpdateLanguageRequest(language.localeTag, useCase.getSSOTokenUseCase.getSsoToken())
        val repository = authRepository as MemberSessionViewModel
        // Sends the language update to the member service
        repository.updateLanguage(request)
    }

}
