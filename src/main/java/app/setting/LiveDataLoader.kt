package app.setting

import kotlinx.coroutines.CoroutineScope

// Loads the member and hands the result to the view model's live data.
class LiveDataLoader(
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs in the caller's coroutine; the member result is passed to mutableState as returned,
        // without checks.
        viewModel.mutableState.postValue(viewModel.getMemberUseCase.getMember())
    }
}
