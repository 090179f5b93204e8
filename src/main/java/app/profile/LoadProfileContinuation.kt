package app.profile

import kotlinx.coroutines.CoroutineScope

class LoadProfileContinuation(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // member is the repository's member holder itself: getMember publishes the loaded
        // member into it on success and leaves it as it was on failure.
        viewModel.loadMemberProfileUseCase.getMember()
    }
}
