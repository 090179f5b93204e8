package app.profile

/**
 * Fetches the profile promotion notification.
 */
suspend fun ProfileViewModel.loadProfilePromotionNotification() =
    getProfilePromotionNotificationUseCase.fetchNotifications()
