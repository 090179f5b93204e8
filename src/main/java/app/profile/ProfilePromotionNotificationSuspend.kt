package app.profile

/**
 * Fetches the profile promotion notification.
 */
private suspend fun ProfileViewModel.loadProfilePromotionNotification() =
    getProfilePromotionNotificationUseCase()
