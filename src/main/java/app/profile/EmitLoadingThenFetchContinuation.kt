/*
 * Emits Loading on the view model's navigation flow, then suspends on the language update for the
 * requested type and emits its result on the same flow.
 */
package app.profile

import com.v9.app.data.services.model.base.ApiResult
import kotlinx.coroutines.CoroutineScope
import language2.LanguageType

class EmitLoadingThenFetchContinuation(
    val viewModel: ProfileViewModel,
    val request: LanguageType,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationFlow.emit(ApiResult.Loading<Any>())
        val flow = viewModel.navigationFlow
        flow.emit(viewModel.setLanguageUseCase.updateLanguage(request))
    }
}
