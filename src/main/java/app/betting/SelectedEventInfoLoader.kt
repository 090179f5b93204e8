package app.betting

import app.util.Resource
import app.util.ResourceHolder
import com.n8.sbk.model.sbkmodel.im.requests.RequestSelectedEventInfoModel
import er.n_2

/**
 * Posts to historyLiveData using the history endpoint, not getSelectedEventInfo, with loading
 * first so observers can clear stale data.
 */
suspend fun loadSelectedEventInfo(viewModel: SbkIMViewModel, request: RequestSelectedEventInfoModel) {
    try {
        viewModel.historyLiveData.postValue(
            ResourceHolder(Resource.loading(data = null))
        )
        val response = viewModel.sbkIMRepository.getSelectedEventInfoHistory("3.0", request)
        viewModel.historyLiveData.postValue(
            ResourceHolder(Resource.success(data = response))
        )
    } catch (e: Throwable) {
        // n_2 failures post their code a; other failures post their message, empty if null.
        // Nothing is rethrown.
        if (e is n_2) {
            viewModel.historyLiveData.postValue(
                ResourceHolder(
                    Resource.errorWithCode(
                        errorCode = e.a,
                        data = null
                    )
                )
            )
        } else {
            viewModel.historyLiveData.postValue(
                ResourceHolder(Resource.error(message = e.message ?: "", data = null))
            )
        }
    }
}
