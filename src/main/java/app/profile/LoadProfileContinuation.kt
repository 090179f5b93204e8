package app.profile

import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class LoadProfileContinuation(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set first so the screen shows progress until the member profile arrives.
        viewModel.memberLiveData.setLoading()
        viewModel.memberLiveData.value = viewModel.loadMemberProfileUseCase.invoke()
    }
}
