package app.compose

import base.safeApiCall
import com.v9.app.data.services.model.request.message.GetDraftMessageDetailsRequest
import livedata.setLoading

/**
 * Sets loading first, then replaces it with the API call's wrapped outcome on the same LiveData.
 */
internal suspend fun ComposeViewModel.loadDraftDetails(draftId: String) {
    loadingLiveData.setLoading()
    val liveData = loadingLiveData
    val useCase = getDraftMessageDetailsUseCase
    // The request carries the current SSO token, fetched again on each call.
    val request = GetDraftMessageDetailsRequest(draftId, useCase.ssoTokenUseCase.getToken())
    val repository = useCase.messageRepository
    val api = repository.api
    liveData.value = repository.safeApiCall(request) { api.getDraftMessageDetails(it) }
}
