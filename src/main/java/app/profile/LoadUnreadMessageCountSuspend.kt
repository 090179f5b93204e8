package app.profile

/**
 * Reloads the unread message count.
 */
@Suppress("NOTHING_TO_INLINE")
private inline suspend fun ProfileViewModel.refreshUnreadMessageCount() = loadUnreadMessageCount()
