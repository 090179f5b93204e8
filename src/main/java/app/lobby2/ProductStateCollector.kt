/*
 * Refreshes lobby game data through moreLobbyGameUseCase and returns executeRefresh's result.
 */
package app.lobby2

suspend fun PromotionLobbyViewModel.ProductStateCollector() =
    moreLobbyGameUseCase.executeRefresh()
