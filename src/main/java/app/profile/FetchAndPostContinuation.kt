/*
 * Sets the view model's save state to loading, then suspends on the profile update with the sort
 * field, sort order and filter, and stores the returned result in that same LiveData.
 */
package app.profile

import app.common.livedata.setLoading

import kotlinx.coroutines.CoroutineScope

class FetchAndPostContinuation(
    val viewModel: PersonalInfoViewModel,
    val sortField: String,
    val sortOrder: String,
    val filter: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Mark the result as loading before the request starts
        viewModel.saveState.setLoading()
        val liveData = viewModel.saveState
        liveData.value = viewModel.updateMemberPersonalInfoUseCase.updateProfile(sortField, sortOrder, filter)
    }
}
