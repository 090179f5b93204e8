/*
 * Emits a loading result on the view model's languageFlow, waits for the language update, then
 * emits whatever result it returned.
 */
package app.languagepicker

import language2.LanguageType
import com.v9.app.data.services.model.base.ApiResult

suspend fun LanguageSettingsViewModel.collectLanguageChange(
    languageType: LanguageType
) {
    this.languageFlow.emit(ApiResult.Loading<Any>())
    val result = this.setLanguageUseCase.updateLanguage(languageType)
    this.languageFlow.emit(result)
}
