package app.jalroto

internal class StatementFlowCollector(
    private val viewModel: JalroToViewModel,
    private val key: String,
) {
    suspend fun collectStatements() {
        // The second argument of observeStatements is always 0 here.
        viewModel.statementAvailableDateUseCase
            .observeStatements(key, 0)
            .collect(StatementCollectorLambda(2, viewModel))
    }
}
