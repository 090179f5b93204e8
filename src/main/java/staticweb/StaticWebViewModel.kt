package staticweb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.member.GetSsoTokenUseCase
import com.v9.app.domain.type.StaticContentType
import language3.Exporter

/**
 * The static web pages (FAQ, about us, terms, responsible gaming, privacy policy): [content] is
 * the address of the page of a type, on the static host under the member's language, with the
 * member's token when one is signed in.
 */
class StaticWebViewModel(
    private val languageUseCase: Exporter,
    private val ssoTokenUseCase: GetSsoTokenUseCase,
) : ViewModel() {

    val content = MutableLiveData<String>()

    fun loadContent(type: StaticContentType) {
        val language = languageUseCase.languageUseCase.detectLanguage().languageCode
        val token = ssoTokenUseCase.getSsoToken()
        val url = "$STATIC_HOST$language/${type.urlPath}"
        content.value = if (token.isNullOrEmpty()) url else "$url?ssoToken=$token"
    }

    private companion object {
        const val STATIC_HOST = "https://static.example/CDN/app/static/"
    }
}
