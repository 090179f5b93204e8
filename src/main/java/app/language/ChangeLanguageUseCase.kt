/*
 * Switches the app language. It reloads the product catalog, sets the language on the current
 * member if one is held, builds a locale-updated context for the form validator and logs an
 * analytics event. When the SSO token is not empty, it also sends the change to the server on a
 * background coroutine. The method returns Success without waiting for that server call.
 */
package app.language

import app.member.GetSsoTokenUseCase
import app.popup.LocaleHolder
import app.popup.FormValidator
import app.common.base.UseCase
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Member
import com.v9.app.domain.type.AnalyticEventType
import app.banking2.MemberSessionViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.repository.AuthRepository
import repository.ProductRepository
import app.locale.LocaleHelper
import language2.LanguageType

class ChangeLanguageUseCase(
    val authRepository: AuthRepository,
    val localeUtils: LocaleHolder,
    val getSSOTokenUseCase: GetSsoTokenUseCase,
    val productRepository: ProductRepository,
    val regexUtils: FormValidator
) : UseCase() {

    suspend fun updateLanguage(language: LanguageType): ApiResult<Any> {
        productRepository.reloadCatalog()

        // The cast assumes the repository is a MemberSessionViewModel; any other implementation
        // throws ClassCastException here.
        val member = (authRepository as MemberSessionViewModel).member.value as Member?
        if (member != null) {
            member.preferredLanguage = language.localeTag
        }

        val locale = Locale(language.languageCode)
        val context = LocaleHelper.updateLocale(localeUtils.context, locale)
        val languageName = language.localeTag

        AnalyticManager.logEvent(
            AnalyticEventType.MemberInfo(
                mapOf("lang" to languageName), true
            )
        )

        // Locking on the validator keeps this context swap from interleaving with other code
        // synchronized on the same object.
        synchronized (this.regexUtils) {
            regexUtils.context = context
        }

        if (this.getSSOTokenUseCase.getSsoToken().length != 0) {
            GlobalScope.launch(Dispatchers.IO, block = UpdateLanguageContinuation(this, language))
        }

        return ApiResult.Success()
    }

}
