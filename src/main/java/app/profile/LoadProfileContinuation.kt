package app.profile

import ac.LiveDataExtensions
import kotlinx.coroutines.CoroutineScope

class LoadProfileContinuation(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set first so the screen shows progress until the member profile arrives.
        LiveDataExtensions.setLoading(null, 1, null, viewModel.memberLiveData)
        viewModel.memberLiveData.value = viewModel.loadMemberProfileUseCase.invoke()
    }
}
