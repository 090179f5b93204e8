package app.euro.toplist

import app.common.livedata.setLoading

/**
 * Loader for Euro Top List data.
 */
class EuroTopListLoader(
    private val viewModel: EuroTopViewModel
) {
    /**
     * Loads the euro top list data.
     *
     * Clears the existing value first, then publishes the freshly loaded ranking.
     */
    suspend fun load() {
        // Clear existing data first
        viewModel.mutableEuroTopList.setLoading()

        // Clearing first means observers see an empty value before the new ranking arrives.
        viewModel.mutableEuroTopList.value = viewModel.euroTopListUseCase.loadTopRankingList()
    }
}
