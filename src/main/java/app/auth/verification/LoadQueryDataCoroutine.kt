/*
 * Searches mobile countries and posts the result to the view model's searchResult.
 */
package app.auth.verification

import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class LoadQueryDataCoroutine(private val viewModel: OtpViewModel,
                             private val query: String?,
                             private val filter: String) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.searchResult.setLoading()
        // The loading state set just before shows until this result replaces it; a null query is
        // sent as an empty string.
        viewModel.searchResult.value = viewModel.getMobileCountryUseCase.search(query = query ?: "", filter = filter)
    }
}
