/*
 * Loads a draft's details. It marks loadingLiveData as loading, builds a request from the draft id
 * and the SSO token, and then replaces the loading value with what
 * RequestExecutor.executeForSuccess returns for getDraftMessageDetails.
 */
package app.compose

import app.common.base.RequestExecutor
import com.v9.app.data.services.model.base.V9Request
import com.v9.app.data.services.model.request.message.GetDraftMessageDetailsRequest
import app.common.livedata.setLoading

internal suspend fun ComposeViewModel.loadDraftDetails(draftId: String) {
    loadingLiveData.setLoading()
    val liveData = loadingLiveData
    val useCase = getDraftMessageDetailsUseCase
    val request = GetDraftMessageDetailsRequest(draftId, useCase.ssoTokenUseCase.getSsoToken())
    val repository = useCase.messageRepository
    val api = repository.messageService
    @Suppress("UNCHECKED_CAST")
    liveData.value = RequestExecutor.executeForSuccess(repository, request) { api.getDraftMessageDetails(it as V9Request<GetDraftMessageDetailsRequest>) }
}
