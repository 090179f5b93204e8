package app.gamelist

import com.v9.app.domain.type.GameListType

import app.common.livedata.setLoading

class FetchGameListCoroutine(
    private val viewModel : GameListViewModel
)  {

    suspend fun run() {
        // Loading is published before the early return, so a null list type leaves the result in
        // its loading state.
        viewModel.gameListResult.setLoading()
        // A query that is not set yet counts as an empty search.
        val query : String = (viewModel.searchQuery.value as String? ?: "")
        val type : GameListType = viewModel.gameListType ?: return
        val liveData = viewModel.gameListResult
        val list = viewModel.items
        val result = viewModel.repository.getGameList(type, list, query)
        liveData.postValue(result)
    }
}
