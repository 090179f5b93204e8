package app.gamelist

import com.v9.app.domain.type.GameListType
import com.v9.app.domain.type.Product

class FetchGameListCoroutine(
    private val viewModel : GameListViewModel
)  {

    suspend fun run() {
        // A query that is not set yet counts as an empty search.
        val query : String = (viewModel.searchQuery.value as String? ?: "")
        val type : GameListType = viewModel.gameListType ?: return
        // The use case publishes its loading state; the view model's games follow it.
        val list = viewModel.items as List<Product>
        viewModel.gameListUseCase.loadGameList(type, list, query)
    }
}
