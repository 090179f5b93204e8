/*
 * Sends the view model's selected and pending item lists to the read-status update, and refreshes
 * the view model afterwards only when asked to.
 */
package app.mail

class SyncPendingDrafts(
    private val viewModel: NotificationViewModel,
    private val shouldRefresh: Boolean
) {
    suspend operator fun invoke() {
        val selected = viewModel.selectedItems
        val pending = viewModel.pendingItems

        // Nothing to sync when both lists are empty
        if (selected.isEmpty() && pending.isEmpty()) return

        // The lists are cast without checking their elements. When only one list is empty, the
        // update still runs and receives that empty list.
        @Suppress("UNCHECKED_CAST")
        viewModel.updateReadStatusUseCase.updateReadStatus(selected as List<String>, pending as List<String>)

        if (shouldRefresh) {
            viewModel.refresh()
        }
    }
}
