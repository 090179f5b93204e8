package app.gamelist


class SearchDebounceCoroutine(
    private val viewModel : GameListViewModel, private val query : String
)  {

    suspend fun run() {
        // An unchanged query returns early, avoiding a refetch, e.g. a repeated tap with the same
        // text.
        if ((viewModel.searchQuery.value == query))
            return
        viewModel.searchQuery.postValue(query)
        // Wait before refetching so rapid typing triggers a single request
        kotlinx.coroutines.delay(DEBOUNCE_MS)
        // Each call runs its own fetch after the wait; this class does not cancel an earlier one.
        GameListViewModel.launchGameListJob(viewModel)
    }

    companion object {
        private const val DEBOUNCE_MS : Long = 300L
    }
}
